/*
 * Draws a 7 by 7 match-three board of six scaled cookie bitmaps on a SurfaceView, turns drags into
 * animated swaps and runs the clear, fall and refill cascade. The first surfaceCreated builds a
 * BoardModel wired to DelayedSwapListener, sizes cells from the surface width, lays out cellPoints
 * and resolves matches left by the initial fill. A drag calls animateSwaps, whose end listener
 * exchanges cell types and calls RevertSwapCallback; a match there leads to clearMatches and
 * settleCells, which drop cells one row per pass, refill, and repeat while matches remain.
 * inputEnabled is cleared when a swap starts and set again where a revert or cascade ends.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import app.databinding.Match3ActivityBinding;
import tasks.ActivityHost;

import model.Cell;
import model.ChainMatch;
import model.CookieType;

import listeners.GameListener;
import listeners.ScoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
  /**
   * Read when the surface is first created, so it must hold at least six entries by then: indices
   * 0 to 5 are decoded into cookieBitmaps and the list is shared as BoardModel.gemTypes.
   */
  public static ArrayList<CookieType> cookieTypes;
  /**
   * Gates only touch-down selection; a swap clears it, and it is set again when a swap is reverted
   * or a cascade finds no further match.
   */
  public boolean inputEnabled = true;
  /**
   * Grid bounds in view pixels, filled by surfaceCreated; right and bottom are exclusive, and
   * cellAt rejects touches outside them.
   */
  public int boardBottom;
  public int boardLeft;
  public int boardRight;
  public int boardTop;
  public BoardModel board;
  public Bitmap boardBackground;
  /**
   * Indexed [row][col], holding the top-left pixel of each cell; pointFor needs it, so drawing
   * must wait for surfaceCreated.
   */
  public Point[][] cellPoints;
  public int cellWidth;
  public Bitmap[] cookieBitmaps;
  public Paint paint;
  public int viewHeight;
  public int viewWidth;
  public SurfaceHolder surfaceHolder = getHolder();
  public Cell selectedCell;
  /**
   * Copied into board.stepCount only at surface creation, so later changes to this field do not
   * reach the board; onTouchEvent still compares dragged cell types against this field.
   */
  public int stepCount;
  /**
   * Makes the setup in surfaceCreated run once; later surface creations only redraw.
   */
  public boolean initPending = true;
  public int cellHeight;
  public String TAG = "GameView";
  /**
   * Bound to the looper of the thread that constructs the view; DelayedSwapListener posts delayed
   * swaps here and a touch-down removes them.
   */
  public Handler handler = new Handler(Looper.myLooper());
  public GameListener gameListener;
  public ScoreListener scoreListener;
  public WrongTouchListener wrongTouchListener;

  /**
   * onTouchEvent casts the registered listener to ActivityHost and its activity to Match3Activity,
   * so an implementation must be both or the cast throws ClassCastException.
   */
  public interface WrongTouchListener {}

  public GameView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    // All board setup happens in the surface callbacks, not in the constructor.
    this.surfaceHolder.addCallback(this);
    this.initPending = true;
  }

  @Override // android.view.SurfaceHolder.Callback
  public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    // Ignores the reported dimensions and passes AppState.match3BoardSize for all four sizes.
    int i4 = AppState.match3BoardSize;
    super.onSizeChanged(i4, i4, i4, i4);
  }

  @Override
  // android.view.SurfaceHolder.Callback
  public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    if (this.initPending) {
      this.initPending = false;
      getContext();
      // The board reports chains through DelayedSwapListener, which calls back into this view's
      // trySwap.
      BoardModel boardModel = new BoardModel(new DelayedSwapListener(this));
      this.board = boardModel;
      BoardModel.gemTypes = cookieTypes;
      boardModel.scoreListener = this.scoreListener;
      boardModel.activityListener = this.gameListener;
      boardModel.stepCount = this.stepCount;
      Paint paint = new Paint(4);
      this.paint = paint;
      paint.setAntiAlias(true);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeJoin(Paint.Join.ROUND);
      this.paint.setStrokeCap(Paint.Cap.ROUND);
      this.paint.setPathEffect(new CornerPathEffect(10.0f));
      // The canvas is locked only to read the surface size and is posted back unchanged at the
      // unlock below, because drawBoard locks its own canvas.
      Canvas canvasLockCanvas = this.surfaceHolder.lockCanvas();
      this.viewWidth = canvasLockCanvas.getWidth();
      this.viewHeight = canvasLockCanvas.getHeight();
      // The first view created sets AppState.match3BoardSize. A wider surface is then clamped to a square of that
      // size, e.g. AppState.match3BoardSize 1080 and a 1200x1900 canvas give 1080x1080.
      if (AppState.match3BoardSize == 0) {
        AppState.match3BoardSize = this.viewWidth;
      }
      int i = this.viewWidth;
      int i4 = AppState.match3BoardSize;
      if (i > i4) {
        this.viewWidth = i4;
        this.viewHeight = i4;
      }
      Log.d(
          "GameView",
          " Gameview Size can1 - W :"
              + this.viewWidth
              + " H : "
              + this.viewHeight);
      this.surfaceHolder.unlockCanvasAndPost(canvasLockCanvas);
      // Cells need their types before anything is drawn or matched.
      this.board.fillBoard();
      if (this.viewWidth > 0) {
        this.cookieBitmaps = new Bitmap[6];
        this.cookieBitmaps[0] = BitmapFactory.decodeResource(getResources(), cookieTypes.get(0).resId);
        this.cookieBitmaps[1] = BitmapFactory.decodeResource(getResources(), cookieTypes.get(1).resId);
        this.cookieBitmaps[2] = BitmapFactory.decodeResource(getResources(), cookieTypes.get(2).resId);
        this.cookieBitmaps[3] = BitmapFactory.decodeResource(getResources(), cookieTypes.get(3).resId);
        this.cookieBitmaps[4] = BitmapFactory.decodeResource(getResources(), cookieTypes.get(4).resId);
        this.cookieBitmaps[5] = BitmapFactory.decodeResource(getResources(), cookieTypes.get(5).resId);
        Bitmap bitmap = this.cookieBitmaps[0];
        // Integer division leaves a remainder unused; a width of 1080 gives cellWidth 154 and 1078
        // pixels of grid, leaving 2.
        int i5 = this.viewWidth / 7;
        this.cellWidth = i5;
        // Keep the cookie's aspect ratio when fitting it to the cell width
        float scale = (float) i5 / bitmap.getWidth();
        // A 154-pixel cell and a 200x220 bitmap give scale 0.77 and cellHeight 169.
        this.cellHeight = (int) (bitmap.getHeight() * scale);
        Log.d(this.TAG, "initBitmaps: " + this.cellWidth + " " + this.cellHeight + " " + scale);
        Log.d(this.TAG, "initBitmaps1: " + bitmap.getWidth() + " " + bitmap.getHeight());
        // All six bitmaps are scaled to the size computed from cookie 0, so cookies with another
        // aspect ratio are stretched.
        for (int i6 = 0; i6 < 6; i6++) {
          this.cookieBitmaps[i6] = Bitmap.createScaledBitmap(
              this.cookieBitmaps[i6],
              this.cellWidth,
              this.cellHeight,
              true);
        }
      }
      Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(
          getResources(), R.drawable.treasure_board);
      this.boardBackground = bitmapDecodeResource;
      // The background is a 7*cellWidth square even when cellHeight differs from cellWidth.
      this.boardBackground = Bitmap.createScaledBitmap(
          bitmapDecodeResource, this.cellWidth * 7, 7 * this.cellWidth, true);
      // Centring offsets; with width 1080 and cellWidth 154, left is (1080 - 1078) / 2 = 1.
      int left = (this.viewWidth - (this.cellWidth * 7)) / 2;
      int top = (this.viewHeight - (this.cellHeight * 7)) / 2;
      this.cellPoints = new Point[7][];
      for (int row = 0; row < 7; row++) {
        this.cellPoints[row] = new Point[7];
        for (int col = 0; col < 7; col++) {
          // Point x comes from the column and y from the row.
          this.cellPoints[row][col] = new Point(
              this.cellWidth * col + left, this.cellHeight * row + top);
        }
      }
      this.boardLeft = left;
      this.boardTop = top;
      this.boardRight = (this.cellWidth * 7) + left + 0;
      this.boardBottom = (this.cellHeight * 7) + top + 0;
      // Drawing comes first so the filled board shows before resolveMatches clears any chains the
      // fill produced.
      drawBoard();
      resolveMatches();
    }
    // Runs on every creation, so a recreated surface is repainted from the existing board.
    this.drawBoard();
  }

  @Override // android.view.SurfaceHolder.Callback
  public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {}

  @Override // android.view.View
  public final void onSizeChanged(
      int viewWidth, int viewHeight, int oldWidth, int oldHeight) {
    // Always passes AppState.match3BoardSize as both new dimensions, whatever the layout measured.
    super.onSizeChanged(AppState.match3BoardSize, AppState.match3BoardSize, oldWidth, oldHeight);
    Log.d(
        "GameView",
        " Gameview Size - W :"
            + AppState.match3BoardSize
            + " H : "
            + AppState.match3BoardSize);
  }

  /**
   * Maps a touch pixel to its cell, or null outside the grid; with boardLeft 1 and cellWidth 154,
   * x = 310 gives column (309) / 154 = 2.
   */
  public final Cell cellAt(int x, int y) {
    int row;
    Cell cell = null;
    if (x >= this.boardLeft
        && x < this.boardRight
        && y >= this.boardTop
        && y < this.boardBottom
        && (row = (y - this.boardTop) / this.cellHeight) >= 0
        && 7 > row) {
      int col = (x - this.boardLeft) / this.cellWidth;
      BoardModel boardModel = this.board;
      if (col >= 0 && 7 > col) {
        cell = boardModel.cells[row][col];
      }
    }
    return cell;
  }

  public final Point pointFor(Cell cell) {
    return this.cellPoints[cell.position.row][cell.position.col];
  }

  public final Bitmap bitmapFor(Cell cell) {
    // Types outside 0 to 5, including the -1 that marks a cleared cell, draw nothing, leaving a
    // gap.
    int i = cell.type;
    if (i < 0 || i >= 6) {
      return null;
    }
    return this.cookieBitmaps[i];
  }

  public final void drawBoard() {
    Canvas canvasLockCanvas = this.surfaceHolder.lockCanvas();
    // lockCanvas returns null while the surface is unavailable, so the frame is skipped.
    if (canvasLockCanvas == null) {
      return;
    }
    // The board background bitmap is not drawn here, only in animation frames.
    canvasLockCanvas.drawColor(getResources().getColor(R.color.transparent_black3));
    for (Cell cell : this.board.cellList) {
      Bitmap bitmapBitmapFor = bitmapFor(cell);
      Point pointPointFor = pointFor(cell);
      if (bitmapBitmapFor != null) {
        Log.d(this.TAG, "drawCookies: ");
        canvasLockCanvas.drawBitmap(bitmapBitmapFor, pointPointFor.x, pointPointFor.y, (Paint) null);
      }
    }
    this.surfaceHolder.unlockCanvasAndPost(canvasLockCanvas);
  }

  /**
   * Runs a float from 0 to 1 over i milliseconds and redraws the whole board each frame, sliding
   * each move's cells toward each other; the cell types are exchanged only when the animation
   * ends, by SwapAnimationListener, which then calls swapListener.
   */
  public final void animateSwaps(int i, final List<SwapMove> list, final SwapMove.SwapListener swapListener) {
    ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
    valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override // android.animation.ValueAnimator.AnimatorUpdateListener
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        SwapMove swapMove;
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        Canvas canvasLockCanvas = GameView.this.surfaceHolder.lockCanvas();
        if (canvasLockCanvas == null) {
          return;
        }
        int i2 = (GameView.this.viewWidth - (GameView.this.cellWidth * 7)) / 2;
        int i3 = (GameView.this.viewHeight - (GameView.this.cellHeight * 7)) / 2;
        canvasLockCanvas.drawBitmap(GameView.this.boardBackground, i2, i3, (Paint) null);
        // For each cell, the first move that has it as from or to is looked up by a linear search.
        for (Cell cell : GameView.this.board.cellList) {
          Iterator it = list.iterator();
          while (true) {
            if (!it.hasNext()) {
              swapMove = null;
              break;
            }
            swapMove = (SwapMove) it.next();
            if (cell == swapMove.from || cell == swapMove.to) {
              break;
            }
          }
          if (swapMove == null) {
            Point pointPointFor = GameView.this.pointFor(cell);
            Bitmap bitmapBitmapFor = GameView.this.bitmapFor(cell);
            if (bitmapBitmapFor != null) {
              canvasLockCanvas.drawBitmap(bitmapBitmapFor, pointPointFor.x, pointPointFor.y, (Paint) null);
            }
          } else if (cell != swapMove.to) {
            Cell cell2 = swapMove.from;
            Point pointPointFor2 = GameView.this.pointFor(cell2);
            Cell cell3 = swapMove.to;
            Point pointPointFor3 = GameView.this.pointFor(cell3);
            int i4 = swapMove.direction;
            // Direction 0 slides along x and 1 along y; with from at x 1, to at x 155 and fraction
            // 0.5, the offset is 77, so both bitmaps are drawn at x 78.
            int i5 = i4 == 0 ? pointPointFor3.x - pointPointFor2.x : pointPointFor3.y - pointPointFor2.y;
            int i6 = (int) (i5 * fFloatValue);
            int i7 = pointPointFor2.x;
            int i8 = pointPointFor2.y;
            if (i4 == 0) {
              i7 += i6;
            } else {
              i8 += i6;
            }
            // Types are not yet exchanged, so from's bitmap travels toward to's position while
            // to's bitmap moves the opposite way.
            Bitmap bitmapBitmapFor2 = GameView.this.bitmapFor(cell2);
            if (bitmapBitmapFor2 != null) {
              canvasLockCanvas.drawBitmap(bitmapBitmapFor2, i7, i8, (Paint) null);
            }
            int i9 = pointPointFor3.x;
            int i10 = pointPointFor3.y;
            if (swapMove.direction == 0) {
              i9 -= i6;
            } else {
              i10 -= i6;
            }
            Bitmap bitmapBitmapFor3 = GameView.this.bitmapFor(cell3);
            if (bitmapBitmapFor3 != null) {
              canvasLockCanvas.drawBitmap(bitmapBitmapFor3, i9, i10, (Paint) null);
            }
          }
        }
        GameView.this.surfaceHolder.unlockCanvasAndPost(canvasLockCanvas);
      }
    });
    valueAnimatorOfFloat.addListener(new SwapAnimationListener(swapListener, list));
    valueAnimatorOfFloat.setDuration(i);
    valueAnimatorOfFloat.start();
  }

  /**
   * Any two distinct cells are accepted without a distance check: differing columns give a
   * horizontal move, the same column with differing rows a vertical one.
   */
  public static void trySwap(GameView gameView, Cell cell, Cell cell2) {
    SwapMove swapMove;
    if (cell != null && cell2 != null && cell2 != cell) {
      if (cell2.position.col != cell.position.col) {
        swapMove = new SwapMove(0, cell, cell2);
      } else if (cell2.position.row == cell.position.row) {
        return;
      } else {
        swapMove = new SwapMove(1, cell, cell2);
      }
      // Input stays off until ResolveSwapCallback turns it back on.
      gameView.inputEnabled = false;
      ArrayList<SwapMove> arrayList = new ArrayList<>();
      arrayList.add(swapMove);
      gameView.animateSwaps(200, arrayList, new ResolveSwapCallback(gameView));
    }
  }

  /**
   * Called after the initial fill to clear chains the fill produced.
   */
  public final void resolveMatches() {
    List<ChainMatch> matches = this.board.findMatches();
    // Matches are cleared only while AppState.match3ClearMatches is true; otherwise input returns.
    if (matches.size() != 0 && AppState.match3ClearMatches) {
      // The redraw shows the gaps before settleCells animates cells falling into them.
      this.board.clearMatches(matches);
      this.drawBoard();
      this.settleCells();
    } else {
      this.inputEnabled = true;
    }
  }

  /**
   * Each call moves every filled cell that sits above a gap down one row; the animation end
   * exchanges the types, so each gap rises one row, and the listener calls settleCells again. A
   * gap at row 6 under a full column needs six passes before the refill below runs.
   */
  public final void settleCells() {
    ArrayList<SwapMove> arrayList = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      // Rows run from 6 up to 1, each compared with the row above it, so row 0 is only ever the
      // upper cell.
      for (int i2 = 6; i2 > 0; i2--) {
        Cell cell = this.board.cells[i2][i];
        Cell cell2 = this.board.cells[i2 - 1][i];
        if (cell.type == -1 && cell2.type != -1) {
          // The empty lower cell is from and the filled upper cell is to.
          arrayList.add(new SwapMove(1, cell, cell2));
        }
      }
    }
    if (arrayList.size() != 0) {
      // Each fall step lasts 80 ms, and the listener recurses whenever an animation ends.
      animateSwaps(
          80,
          arrayList,
          new SwapMove.SwapListener() {
            @Override
            public void onNoMatches() {}

            @Override
            public void onMatchesFound(List<SwapMove> list) {
              GameView.this.settleCells();
            }
          });
      return;
    }
    BoardModel boardModel = this.board;
    boardModel.removedIndices.clear();
    Random random = new Random();
    for (Cell cell3 : boardModel.cellList) {
      if (cell3.type == -1) {
        // Each refilled cell gets the board's stepCount type when nextInt(moveLimit) returns 2, a
        // 1-in-moveLimit chance, so moveLimit must be positive; with moveLimit 10 that is 1 in 10.
        if (new Random().nextInt(boardModel.moveLimit) == 2) {
          cell3.type = boardModel.stepCount;
        } else {
          // Otherwise the type is uniform over 0 to 5.
          cell3.type = random.nextInt(6);
        }
      }
    }
    this.drawBoard();
    // The refill can create new chains, which are cleared and settled again by recursion until
    // none remain.
    List<ChainMatch> arrayListFindMatches = this.board.findMatches();
    // The cascade ends and input returns when no match remains or AppState.match3ClearMatches is false.
    if (arrayListFindMatches.size() == 0 || !AppState.match3ClearMatches) {
      this.inputEnabled = true;
      return;
    }
    this.board.clearMatches(arrayListFindMatches);
    this.drawBoard();
    this.settleCells();
  }

  @Override // android.view.View
  public final boolean onTouchEvent(MotionEvent motionEvent) {
    int x = (int) motionEvent.getX();
    int y = (int) motionEvent.getY();
    int action = motionEvent.getAction();
    // Action 0 is MotionEvent.ACTION_DOWN and action 2 is ACTION_MOVE; other actions are consumed
    // without effect.
    if (action == 0) {
      if (this.inputEnabled) {
        Handler handler = this.handler;
        if (handler != null) {
          // Clears any swap DelayedSwapListener posted so it does not fire once the player has
          // touched.
          handler.removeCallbacksAndMessages(null);
        }
        this.selectedCell = cellAt(x, y);
      }
    } else if (action == 2) {
      Cell cell = this.selectedCell;
      if (cell != null) {
        int i = cell.type;
        Log.d(this.TAG, "handleSwipe1: " + i);
        // Dragging a cell whose type differs from stepCount bounces the activity's target-score
        // image; no swap is blocked by this.
        if (this.stepCount != i && this.wrongTouchListener != null) {
          Match3Activity match3Activity = (Match3Activity)
              ((ActivityHost) this.wrongTouchListener).activity;
          ArrayList<CookieType> cookieTypes = Match3Activity.candies;
          Match3ActivityBinding match3ActivityBinding = match3Activity.binding;
          ImageView imageView = match3ActivityBinding.targetScoreImage;
          match3Activity.bounceView(imageView);
        }
      }
      // The selection is kept only while the finger stays inside its first cell; leaving the grid
      // or reaching a diagonal cell drops it without a swap.
      if (this.selectedCell != null) {
        Cell cellCellAt = cellAt(x, y);
        if (cellCellAt != null) {
          Cell cell2 = this.selectedCell;
          if (cellCellAt == cell2) {
            return true;
          }
          // Only cells in the same column or the same row can be swapped, and a fast move that
          // lands further away swaps with the next cell that way
          SwapMove swapMove = null;
          if (cellCellAt.position.col == cell2.position.col) {
            // signum picks the neighbour one step toward the finger: selected row 3 and finger at
            // row 6 give signum(3) = 1, so row 4.
            swapMove = new SwapMove(1, cell2, this.board.cells[cell2.position.row + Integer.signum(cellCellAt.position.row - cell2.position.row)][cell2.position.col]);
          } else if (cellCellAt.position.row == cell2.position.row) {
            swapMove = new SwapMove(0, cell2, this.board.cells[cell2.position.row][cell2.position.col + Integer.signum(cellCellAt.position.col - cell2.position.col)]);
          }
          if (swapMove != null) {
            this.inputEnabled = false;
            ArrayList<SwapMove> arrayList = new ArrayList<>();
            arrayList.add(swapMove);
            // RevertSwapCallback either swaps back on no match or starts the cascade.
            animateSwaps(200, arrayList, new RevertSwapCallback(this));
          }
        }
        this.selectedCell = null;
      }
    }
    // Every event is consumed so the view keeps receiving the rest of the gesture.
    return true;
  }

  public void setGameListener(GameListener gameListener) {
    this.gameListener = gameListener;
  }

  public void setScoreListener(ScoreListener scoreListener) {
    this.scoreListener = scoreListener;
  }

  public void setWrongTouchListener(WrongTouchListener wrongTouchListener) {
    this.wrongTouchListener = wrongTouchListener;
  }
}
