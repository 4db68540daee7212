/*
 * Keeps the snake as an ordered list of parts, with index 0 the head and the last index the tail,
 * and runs its movement on a 20 by 10 cell grid. Directions are ints: 0 moves up (y minus 1), 1
 * right (x plus 1), 2 down (y plus 1) and 3 left (x minus 1). The caller turns the head with
 * turnHead, advances with moveParts, tests food with checkCollision and paints with draw. draw
 * must run before checkCollision, because draw sets the head bounds that the hit test reads.
 */
package snake;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

import java.util.ArrayList;

import callback.SnakeCallback;

public final class SnakeController {
    public Context context;
    public ArrayList<SnakePart> parts;
    public RectF bounds;
    public Paint paint;
    public SnakeCallback listener;

    public SnakeController(Context context, SnakeCallback snakeCallback) {
        super();
        this.paint = new Paint();
        this.context = context;
        this.listener = snakeCallback;
        this.parts = new ArrayList<>();
        this.parts.add(new SnakeHead(this.context));
        // The body and tail start one and two cells left of the head (x minus 1 each), all taking
        // the head's direction, so the snake begins as a straight row of three.
        this.parts.add(new SnakeBodyPart(this.context, (this.parts.get(0)).x - 1.0f, (this.parts.get(0)).y, (this.parts.get(0)).type));
        this.parts.add(new SnakeTail(this.context, (this.parts.get(1)).x - 1.0f, (this.parts.get(1)).y, (this.parts.get(1)).type));
        this.bounds = new RectF();
        Paint s = this.paint;
        s.setAntiAlias(true);
        s.setFilterBitmap(true);
        s.setDither(true);
        // Color 0 is fully transparent, so the head rectangle drawn in draw stays invisible and
        // serves only as the hit area.
        s.setColor(0);
    }

    /**
     * Paints each part's bitmap at its cell times the static cell size. For example, a part at
     * (3,2) with 40x30 cells lands at pixel (120,60).
     */
    public final void draw(Canvas canvas) {
        int index = 0;
        for (SnakePart part : this.parts) {
            System.out.println("PECA." + index + ",X:" + part.x + " - Y:" + part.y);
            canvas.drawBitmap(part.bitmap, part.x * SnakeView.cellWidth, part.y * SnakeView.cellHeight, null);
            if (index == 0) {
                // The head's cell is the hit area used for eating
                float left = part.x * SnakeView.cellWidth;
                float top = part.y * SnakeView.cellHeight;
                // bounds is refreshed every frame because checkCollision reads its centre. With
                // the head at (3,2) and 40x30 cells, it spans (120,60)-(160,90), centre (140,75).
                this.bounds.set(left, top, SnakeView.cellWidth + left, SnakeView.cellHeight + top);
                canvas.drawRect(this.bounds, this.paint);
            }
            index++;
        }
    }

    /**
     * Acts only when the head's centre, taken from the bounds last set in draw, lies inside the
     * food's bounds. Active food whose type equals AppState.snakeAnswer plays sounds, adds a point
     * and grows the snake by one body part. Any other active food plays an error sound and shrinks
     * it. Either branch clears active, so a food counts only once; touching inactive food does
     * nothing.
     */
    public final void checkCollision(snake.SnakeView snakeView, snake.FoodItem foodItem) {
        SnakePart head = this.parts.get(0);
        Log.d("TAG", "eat: " + AppState.snakeAnswer);
        if (!foodItem.bounds.contains(this.bounds.centerX(), this.bounds.centerY())) {
            return;
        }
        if (foodItem.type == AppState.snakeAnswer && foodItem.active) {
            // The listener must be a GameActivity.GameBoard.SnakeListener, or this cast throws
            // ClassCastException.
            GameActivity activity = ((GameActivity.GameBoard.SnakeListener) this.listener).board.activity;
            activity.player.play(R.raw.snake_eating);
            int number = foodItem.type;
            // The number clip is looked up by the name n_<number> among raw resources, and it is
            // skipped while the activity is paused. getIdentifier gives 0 when no such clip
            // exists, and any exception from play is swallowed, so a missing clip only means no
            // sound.
            try {
                if (!activity.paused) {
                    activity.player.play(activity.getResources().getIdentifier("n_" + number, "raw", activity.getPackageName()));
                }
            } catch (Exception ignored) {
            }
            GameActivity.onFoodTouched(activity);
            snakeView.score++;
            // Grow: a new body part takes the tail's place and the tail moves back one cell
            SnakePart tail = (SnakeTail) this.parts.get(this.parts.size() - 1);
            this.parts.remove(tail);
            SnakeBodyPart body = new SnakeBodyPart(this.context, tail.x, tail.y, tail.type);
            // The new body keeps the tail's direction and gets the vertical image for types 0 and
            // 2 or the horizontal image for types 1 and 3.
            int tailType = tail.type;
            if (tailType != 0 && tailType != 2) {
                if (tailType == 3 || tailType == 1) {
                    body.setHorizontalImage();
                }
            } else {
                body.setVerticalImage();
            }
            this.parts.add(body);
            this.parts.add(tail);
            // The tail steps one cell against its direction, behind the new body. For example, a
            // tail at x=5 moving right (type 1) leaves the body at x=5 and moves itself to x=4.
            int bodyType = body.type;
            if (bodyType == 0) {
                tail.y = tail.y + 1.0F;
            } else if (bodyType == 1) {
                tail.x = tail.x - 1.0F;
            } else if (bodyType == 2) {
                tail.y = tail.y - 1.0F;
            } else if (bodyType == 3) {
                tail.x = tail.x + 1.0F;
            }
            foodItem.active = false;
        } else if (foodItem.active) {
            GameActivity activity = ((GameActivity.GameBoard.SnakeListener) this.listener).board.activity;
            activity.player.play(R.raw.drag_wrong);
            GameActivity.onFoodTouched(activity);
            foodItem.active = false;
            // From the starting three parts (head, body, tail), a shrink leaves only head and
            // tail. At size 2 this check stops further shrinking, so the part cast below is always
            // a body part.
            if (this.parts.size() >= 3) {
                // Shrink: drop the last body part and move the tail into its place
                Log.d("TAG", "smallerSnake: " + this.parts.size());
                SnakePart tail = (SnakeTail) this.parts.get(this.parts.size() - 1);
                this.parts.remove(tail);
                SnakePart body = (SnakeBodyPart) this.parts.get(this.parts.size() - 1);
                this.parts.remove(body);
                Log.d("TAG", "smallerSnake2: " + this.parts.size());
                this.parts.add(tail);
                // The tail steps one cell along the removed body's direction, toward the gap it
                // left. With body type 2 (down), the tail's y grows by 1.
                int bodyType = body.type;
                if (bodyType == 0) {
                    tail.y = tail.y - 1.0F;
                } else if (bodyType == 1) {
                    tail.x = tail.x + 1.0F;
                } else if (bodyType == 2) {
                    tail.y = tail.y + 1.0F;
                } else if (bodyType == 3) {
                    tail.x = tail.x - 1.0F;
                }
            }
        }
    }

    /**
     * Runs three passes. The first moves parts and passes directions back one part per call. The
     * second picks straight body and tail images from the new directions. The third gives corner
     * images where consecutive parts differ. The head's image is changed only by turnHead.
     */
    public final void moveParts() {
        // Move every part one cell in its direction, wrapping around the 20x10 grid,
        // then let it take over the direction of the part in front of it
        for (int i = this.parts.size() - 1; i >= 0; i--) {
            SnakePart part = this.parts.get(i);
            int type = part.type;
            // Starting wrapped at 0 sends a move right from column 19 or down from row 9 to 0. For
            // example, x=19 with type 1 gives 20, which is at least 20, so x becomes 0.
            float wrapped = 0.0F;
            if (type == 0) {
                float y = part.y - 1.0F;
                if (y < 0.0F) {
                    y = 9.0F;
                }
                part.y = y;
            } else if (type == 1) {
                float x = part.x + 1.0F;
                if (!(x >= 20.0F)) {
                    wrapped = x;
                }
                part.x = wrapped;
            } else if (type == 2) {
                float y = part.y + 1.0F;
                if (!(y >= 10.0F)) {
                    wrapped = y;
                }
                part.y = wrapped;
            } else if (type == 3) {
                float x = part.x - 1.0F;
                if (x < 0.0F) {
                    x = 19.0F;
                }
                part.x = x;
            }
            // Walking from tail to head, each part copies the direction its front neighbour had
            // before this call, so a turn reaches one more part per step. If head turns from 1 to
            // 0, the body turns on the next call and the tail on the one after. The head (i=0)
            // never copies; only turnHead sets it.
            int previous = i - 1;
            if (previous >= 0 && i != 0 && type != this.parts.get(previous).type) {
                part.type = this.parts.get(previous).type;
            }
        }
        // Straight images are re-decoded for every body part and the tail on each call, matching
        // the possibly changed types.
        for (SnakePart part : this.parts) {
            int type = part.type;
            if (type == 0) {
                if (part instanceof SnakeBodyPart) {
                    ((SnakeBodyPart) part).setVerticalImage();
                } else if (part instanceof SnakeTail) {
                    SnakeTail tail = (SnakeTail) part;
                    tail.setImage(BitmapFactory.decodeResource(tail.context.getResources(), R.drawable.snake_tail_up));
                }
            } else if (type == 1) {
                if (part instanceof SnakeBodyPart) {
                    ((SnakeBodyPart) part).setHorizontalImage();
                } else if (part instanceof SnakeTail) {
                    SnakeTail tail = (SnakeTail) part;
                    tail.setImage(BitmapFactory.decodeResource(tail.context.getResources(), R.drawable.snake_tail_right));
                }
            } else if (type == 2) {
                if (part instanceof SnakeBodyPart) {
                    ((SnakeBodyPart) part).setVerticalImage();
                } else if (part instanceof SnakeTail) {
                    SnakeTail tail = (SnakeTail) part;
                    tail.setImage(BitmapFactory.decodeResource(tail.context.getResources(), R.drawable.snake_tail_down));
                }
            } else if (type == 3) {
                if (part instanceof SnakeBodyPart) {
                    ((SnakeBodyPart) part).setHorizontalImage();
                } else if (part instanceof SnakeTail) {
                    SnakeTail tail = (SnakeTail) part;
                    tail.setImage(BitmapFactory.decodeResource(tail.context.getResources(), R.drawable.snake_tail_left));
                }
            }
        }
        // Body parts where the direction changes get a corner image
        for (int index = this.parts.size() - 1; index >= 0; index--) {
            // previousIndex > 0 keeps the head out of this pass, so the part given a corner is
            // always between head and tail and the SnakeBodyPart casts hold. For example, a part
            // moving up (0) behind one moving left (3) gives that one snake_rot_down_left. The
            // body next to the head never gets a corner here.
            int previousIndex = index - 1;
            if (previousIndex > 0) {
                SnakePart current = this.parts.get(index);
                SnakePart previous = this.parts.get(previousIndex);
                int currentType = current.type;
                int previousType = previous.type;
                if (currentType != previousType) {
                    if (currentType == 0 && previousType == 3 || currentType == 1 && previousType == 2) {
                        SnakeBodyPart body = (SnakeBodyPart) previous;
                        body.setImage(BitmapFactory.decodeResource(body.context.getResources(), R.drawable.snake_rot_down_left));
                    } else if (currentType == 0 && previousType == 1 || currentType == 3 && previousType == 2) {
                        SnakeBodyPart body = (SnakeBodyPart) previous;
                        body.setImage(BitmapFactory.decodeResource(body.context.getResources(), R.drawable.snake_rot_down_right));
                    } else if (currentType == 2 && previousType == 3 || currentType == 1 && previousType == 0) {
                        SnakeBodyPart body = (SnakeBodyPart) previous;
                        body.setImage(BitmapFactory.decodeResource(body.context.getResources(), R.drawable.snake_rot_left_up));
                    } else if (currentType == 2 && previousType == 1 || currentType == 3 && previousType == 0) {
                        SnakeBodyPart body = (SnakeBodyPart) previous;
                        body.setImage(BitmapFactory.decodeResource(body.context.getResources(), R.drawable.snake_rot_right_up));
                    }
                }
            }
        }
    }

    /**
     * Sets the head's type and image for values 0 to 3. Reversing onto the current direction, or
     * any other value, leaves the head unchanged. With the head moving right (1), turnHead(3) is
     * ignored and turnHead(0) turns it up. Repeating the current direction re-decodes the same
     * image.
     */
    public final void turnHead(int type) {
        SnakeHead head = (SnakeHead) this.parts.get(0);
        // The head cannot turn straight back onto itself
        if (type == 0 && head.type != 2) {
            head.type = type;
            head.setImage(BitmapFactory.decodeResource(head.context.getResources(), R.drawable.head_up));
        } else if (type == 1 && head.type != 3) {
            head.type = type;
            head.setImage(BitmapFactory.decodeResource(head.context.getResources(), R.drawable.head_right));
        } else if (type == 2 && head.type != 0) {
            head.type = type;
            head.setImage(BitmapFactory.decodeResource(head.context.getResources(), R.drawable.head_down));
        } else if (type == 3 && head.type != 1) {
            head.type = type;
            head.setImage(BitmapFactory.decodeResource(head.context.getResources(), R.drawable.head_left));
        }
    }
}
