/*
 * Keeps a 7x7 match-three board of Cell objects. Each cell's type is an index into the shared
 * gemTypes list, and -1 marks an emptied cell. fillBoard must run first so every slot of cells is
 * non-null. After that, findMatches scans the whole board for runs of three or more, swapAndCheck
 * tries a swap of two cells and looks for a run through the second one, and clearMatches scores
 * and empties one run. All chain searches append ChainMatch entries to a list the caller supplies
 * and raise the shared chainCount, and the ChainListener is told only about the search that raises
 * that count to 1.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import android.util.Log;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import callbacks.ActionCallback;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.databinding.Match3ActivityBinding;

import listeners.GameListener;
import listeners.ScoreListener;

import model.Cell;
import model.ChainMatch;
import model.CookieType;
import model.Position;

import kotlin.jvm.internal.Intrinsics;

public final class BoardModel {
    /**
     * Counts the chains found across every search on this instance. The listener fires only when
     * it goes from 0 to 1, and swapAndCheck skips all of its searches while it is above 0.
     */
    public int chainCount;
    public ScoreListener scoreListener;
    public int stepCount;
    public ChainListener listener = null;
    /**
     * Static, so every board shares it. It needs at least six entries, because fillBoard draws
     * indices 0 to 5 and showScore reads the score at a cell's type.
     */
    public static ArrayList<CookieType> gemTypes = new ArrayList<>();
    /**
     * Indexed as cells[row][col]. The slots stay null until fillBoard runs, and every search
     * dereferences them without a null check.
     */
    public Cell[][] cells = (Cell[][]) Array.newInstance((Class<?>) Cell.class, 7, 7);
    public int moveLimit = 4;
    /**
     * fillBoard clears and refills this same list instance on each call, so a caller that keeps
     * the returned list sees it change on the next fill.
     */
    public ArrayList<Cell> cellList = new ArrayList<>();
    public GameListener activityListener = null;
    public ArrayList<Integer> removedIndices = new ArrayList<>();

    public interface ChainListener {
        void onFirstChain(Cell cell, Cell cell2);
    }

    public BoardModel(ChainListener chainListener) {
        this.listener = chainListener;
    }

    /**
     * Chains are recorded at their leftmost or topmost cell. Scanning row by row reaches a run's
     * first cell before the rest, and overlapsChain then skips the cells inside it. Empty cells
     * (type -1) start no search.
     */
    public final List<ChainMatch> findMatches() {
        ArrayList<ChainMatch> arrayList = new ArrayList<>();
        arrayList.clear();
        for (int i2 = 0; i2 < 7; i2++) {
            for (int i3 = 0; i3 < 7; i3++) {
                Cell cell = this.cells[i2][i3];
                if (cell.type != -1) {
                    checkRightChain(arrayList, cell, cell);
                    checkDownChain(arrayList, cell, cell);
                }
            }
        }
        return arrayList;
    }

    /**
     * Records a horizontal run (direction 0) from cell to the last equal cell on its right when it
     * spans at least three columns; cell2 is only logged and passed to the listener. Example: with
     * types A A A B in columns 2 to 5 and a start at column 2, the walk meets B at column 5 and
     * steps back to column 4, and 4 - 2 + 1 = 3 gives a chain from column 2 to 4.
     */
    public final void checkRightChain(List<ChainMatch> list, Cell cell, Cell cell2) {
        if (overlapsChain(list, 0, cell)) {
            return;
        }
        Position position = cell.position;
        int i2 = position.col + 1;
        // A cell in the last column cannot start a horizontal run.
        if (i2 >= 7) {
            return;
        }
        Cell cell3 = this.cells[position.row][i2];
        Cell cell4 = cell;
        // Walk right while the type stays the same; cell3 ends on the last cell of the run
        while (true) {
            // On a mismatch, cell3 falls back to the previous equal cell. Reaching the board edge
            // instead leaves cell3 on column 6, which is already known to match.
            if (cell3.type != cell4.type) {
                cell3 = cell4;
                break;
            }
            Position position2 = cell3.position;
            int i7 = position2.col + 1;
            if (i7 >= 7) {
                break;
            }
            Cell cell5 = this.cells[position2.row][i7];
            cell4 = cell3;
            cell3 = cell5;
        }
        if (cell3.position.col - position.col + 1 >= 3) {
            Log.d("TAG", new StringBuilder("Right: head ").append(cell2.position.row).append(" ").append(cell2.position.col).toString());
            list.add(new ChainMatch(0, cell, cell3));
            this.chainCount = this.chainCount + 1;
            Log.d("TEST_CHECK", new StringBuilder("checkDownChain: Listener: ").append(this.listener).append(" count: ").append(this.chainCount).toString());
            ChainListener chainListener = this.listener;
            // The listener must be a DelayedSwapListener or this cast throws. Because of the count
            // test, only the first chain this instance finds is reported.
            if (chainListener != null && this.chainCount == 1) {
                ((DelayedSwapListener) chainListener).onFirstChain(cell2, cell);
            }
        }
    }

    /**
     * Works like checkRightChain but down a column, recording direction 1. For example, equal
     * types in rows 4, 5 and 6 stop at the board edge, and 6 - 4 + 1 = 3 makes a chain.
     */
    public final void checkDownChain(List<ChainMatch> list, Cell cell, Cell cell2) {
        if (overlapsChain(list, 1, cell)) {
            return;
        }
        Position position = cell.position;
        int i2 = position.row + 1;
        if (i2 >= 7) {
            return;
        }
        Cell cell3 = this.cells[i2][position.col];
        Cell cell4 = cell;
        // Walk down while the type stays the same; cell3 ends on the last cell of the run
        while (true) {
            if (cell3.type != cell4.type) {
                cell3 = cell4;
                break;
            }
            Position position2 = cell3.position;
            int i7 = position2.row + 1;
            if (i7 >= 7) {
                break;
            }
            Cell cell5 = this.cells[i7][position2.col];
            cell4 = cell3;
            cell3 = cell5;
        }
        if (cell3.position.row - position.row + 1 >= 3) {
            Log.d("TAG", new StringBuilder("Down: head ").append(cell2.position.row).append(" ").append(cell2.position.col).toString());
            list.add(new ChainMatch(1, cell, cell3));
            this.chainCount = this.chainCount + 1;
            Log.d("TEST_CHECK", new StringBuilder("checkDownChain: Listener: ").append(this.listener).append(" count: ").append(this.chainCount).toString());
            ChainListener chainListener = this.listener;
            if (chainListener != null && this.chainCount == 1) {
                ((DelayedSwapListener) chainListener).onFirstChain(cell2, cell);
            }
        }
    }

    // Whether the cell is already covered by a chain found in the given direction
    public final boolean overlapsChain(List<ChainMatch> list, int i2, Cell cell) {
        // For direction 0, a cell overlaps when it sits in the chain's row between the start and
        // end columns; for direction 1, when it sits in the chain's column between the start and
        // end rows. Only chains of the same direction count, so one cell can belong to both a
        // horizontal and a vertical chain.
        for (ChainMatch chainMatch : list) {
            if (chainMatch.direction == i2) {
                Position position = cell.position;
                Position position2 = chainMatch.start.position;
                Position position3 = chainMatch.end.position;
                if (i2 == 0) {
                    if (position.row == position2.row && position.col >= position2.col && position.col <= position3.col) {
                        return true;
                    }
                    continue;
                }
                if (i2 == 1) {
                    if (position.col == position2.col && position.row >= position2.row && position.row <= position3.row) {
                        return true;
                    }
                    continue;
                }
                if (i2 == 2) {
                    if (position.col <= position2.col && position.col <= position3.col) {
                        return true;
                    }
                    continue;
                }
                if (i2 == 3) {
                    if (position.col <= position2.col && position.col <= position3.col) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Temporarily swaps the two cells' types, looks for a chain starting at cell2, then swaps back
    public final void swapAndCheck(Cell cell, Cell cell2, List<ChainMatch> list) {
        int i2 = cell.type;
        cell.type = cell2.type;
        cell2.type = i2;
        // Each of the four searches runs only while no chain has been counted, so at most one
        // chain is added per call, and none if chainCount was already above 0 on entry. The order
        // right, down, left, up decides which chain is kept.
        if (this.chainCount == 0) {
            // The arguments are reversed compared with findMatches, so the listener receives
            // (cell, cell2), the same order the left and up searches below use.
            checkRightChain(list, cell2, cell);
        }
        if (this.chainCount == 0) {
            checkDownChain(list, cell2, cell);
        }
        // Searches leftward from cell2. The ChainMatch stores cell2 as start and the leftmost
        // equal cell as end, so start.col is larger than end.col here. Example: cell2 at column 4,
        // with columns 2 and 3 of the same type after the swap, gives 4 - 2 + 1 = 3.
        if (this.chainCount == 0 && !overlapsChain(list, 2, cell2)) {
            Position position = cell2.position;
            int i3 = position.col - 1;
            if (i3 >= 0) {
                Cell cell3 = this.cells[position.row][i3];
                Cell cell4 = cell2;
                while (true) {
                    if (cell3.type != cell4.type) {
                        cell3 = cell4;
                        break;
                    }
                    Position position2 = cell3.position;
                    int i6 = position2.col - 1;
                    if (i6 < 0) {
                        break;
                    }
                    Cell cell5 = this.cells[position2.row][i6];
                    cell4 = cell3;
                    cell3 = cell5;
                }
                Position position3 = cell3.position;
                if (position.col - position3.col + 1 >= 3) {
                    Log.d("TAG", new StringBuilder("Left: head ").append(cell.position.row).append(" ").append(cell.position.col).toString());
                    list.add(new ChainMatch(2, cell2, cell3));
                    this.chainCount = this.chainCount + 1;
                    Log.d("TEST_CHECK", new StringBuilder("checkDownChain: Listener: ").append(this.listener).append(" count: ").append(this.chainCount).toString());
                    ChainListener chainListener = this.listener;
                    if (chainListener != null && this.chainCount == 1) {
                        ((DelayedSwapListener) chainListener).onFirstChain(cell, cell2);
                    }
                }
            }
        }
        // The upward counterpart of the left search, recording direction 3 with cell2 as start and
        // the topmost equal cell as end.
        if (this.chainCount == 0 && !overlapsChain(list, 3, cell2)) {
            Position position4 = cell2.position;
            int i7 = position4.row - 1;
            if (i7 >= 0) {
                Cell cell6 = this.cells[i7][position4.col];
                Cell cell7 = cell2;
                while (true) {
                    if (cell6.type != cell7.type) {
                        cell6 = cell7;
                        break;
                    }
                    Position position5 = cell6.position;
                    int i10 = position5.row - 1;
                    if (i10 < 0) {
                        break;
                    }
                    Cell cell8 = this.cells[i10][position5.col];
                    cell7 = cell6;
                    cell6 = cell8;
                }
                Position position6 = cell6.position;
                if (position4.row - position6.row + 1 >= 3) {
                    Log.d("TAG", new StringBuilder("Up: head ").append(cell.position.row).append(" ").append(cell.position.col).toString());
                    list.add(new ChainMatch(3, cell2, cell6));
                    this.chainCount = this.chainCount + 1;
                    Log.d("TEST_CHECK", new StringBuilder("checkDownChain: Listener: ").append(this.listener).append(" count: ").append(this.chainCount).toString());
                    ChainListener chainListener2 = this.listener;
                    if (chainListener2 != null && this.chainCount == 1) {
                        ((DelayedSwapListener) chainListener2).onFirstChain(cell, cell2);
                    }
                }
            }
        }
        // Swapping the types back leaves the board unchanged; only the list and chainCount keep
        // the result.
        int i11 = cell2.type;
        cell2.type = cell.type;
        cell.type = i11;
    }

    // Scores and empties only the first chain in the list
    public final void clearMatches(List<ChainMatch> list) {
        ScoreListener scoreListener = this.scoreListener;
        if (scoreListener != null) {
            // onMatchStart fires even for an empty list, and in that case nothing else happens.
            scoreListener.onMatchStart();
        }
        Iterator<ChainMatch> iterator = list.iterator();
        if (iterator.hasNext()) {
            ChainMatch chainMatch = iterator.next();
            Position position = chainMatch.start.position;
            Cell cell = chainMatch.end;
            Position position2 = cell.position;
            int i2 = chainMatch.direction;
            if (i2 == 0) {
                // showScore must run before the cells are set to -1, because it looks up gemTypes
                // at the end cell's type and an index of -1 would fail. The run length is the end
                // column minus the start column plus one.
                showScore(position2.col - position.col + 1, cell);
                int i3 = position.row;
                for (int i4 = position.col; i4 <= position2.col; i4++) {
                    // Type -1 marks the cell as empty, so findMatches skips it.
                    this.cells[i3][i4].type = -1;
                }
            } else {
                // Any direction other than 0 is cleared as a column, from the start row to the end
                // row.
                int i5 = position.col;
                showScore(position2.row - position.row + 1, cell);
                for (int i6 = position.row; i6 <= position2.row; i6++) {
                    this.cells[i6][i5].type = -1;
                }
            }
        }
    }

    public final void showScore(int i2, Cell cell) {
        // Points are (run length - 2) times the gem's score. With a score of 10, a run of 3 earns
        // 10 and a run of 5 earns 30.
        int i3 = (i2 - 2) * gemTypes.get(cell.type).score;
        ScoreListener scoreListener = this.scoreListener;
        if (scoreListener != null) {
            scoreListener.onScore(i3, cell);
        }
        GameListener gameListener = this.activityListener;
        if (gameListener != null) {
            // The game listener must be an ActionCallback whose activity is a Match3Activity;
            // otherwise these casts throw.
            Match3Activity match3Activity = (Match3Activity) ((ActionCallback) gameListener).activity;
            ArrayList<CookieType> arrayList = Match3Activity.candies;
            Intrinsics.checkNotNullParameter(match3Activity, "this$0");
            // The moves label is refreshed down to the last move, which leaves AppState.match3MovesLeft at 0.
            if (AppState.match3MovesLeft >= 0) {
                Match3ActivityBinding match3ActivityBinding = match3Activity.binding;
                if (match3ActivityBinding != null) {
                    match3ActivityBinding.movesText.setText(Intrinsics.stringPlus(match3Activity.getString(R.string.move), Integer.valueOf(AppState.match3MovesLeft)));
                } else {
                    // If the Match3Activity's binding was never set, this call throws instead of
                    // updating the label.
                    Intrinsics.throwUninitializedPropertyAccessException("match3ActivityBinding");
                    throw null;
                }
            }
        }
    }

    /**
     * Gives every cell a random type from 0 to 5 and creates a new Cell object for each slot, so
     * references to the old cells no longer reflect the board. Returns the cells in row-major
     * order.
     */
    public final List<Cell> fillBoard() {
        Random random = new Random();
        this.cellList.clear();
        for (int i2 = 0; i2 < 7; i2++) {
            for (int i3 = 0; i3 < 7; i3++) {
                int nextInt = random.nextInt(6);
                int i4 = gemTypes.get(nextInt).imageId;
                int i5 = gemTypes.get(nextInt).score;
                Cell cell = new Cell(nextInt, i2, i3);
                this.cellList.add(cell);
                this.cells[i2][i3] = cell;
            }
        }
        return this.cellList;
    }
}
