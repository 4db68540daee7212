/*
 * Drawing runs in two layers. First, each active FoodItem in foods is placed at its cell times
 * snake.SnakeView's cell size, its bounds are reset to the bitmap's size there, and it is outlined
 * with its paint. Then the snake game's controller draws over it. Inactive foods are skipped and
 * keep their old bounds. setSnakeGame invalidates, so the next frame includes the snake.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import snake.FoodItem;

/**
 * The snake board: it draws the apples still to eat, each on its cell, marks where each lies so the
 * snake can eat it, then draws the snake of its game.
 */
public class SnakeView extends View {
    public final ArrayList<FoodItem> foods;
    private snake.SnakeView snakeGame;

    public SnakeView(Context context, ArrayList<FoodItem> foods) {
        super(context);
        this.foods = foods;
    }

    public snake.SnakeView getSnakeGame() {
        return snakeGame;
    }

    public void setSnakeGame(snake.SnakeView snakeGame) {
        this.snakeGame = snakeGame;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (FoodItem food : foods) {
            if (food.active) {
                // A food at x 2, y 3 with cells 40 by 50 draws at left 80, top 150.
                float left = food.x * snake.SnakeView.cellWidth;
                float top = food.y * snake.SnakeView.cellHeight;
                food.bounds.set(left, top, left + food.bitmap.getWidth(), top + food.bitmap.getHeight());
                canvas.drawBitmap(food.bitmap, left, top, null);
                canvas.drawRect(food.bounds, food.paint);
            }
        }
        if (snakeGame != null) {
            snakeGame.snakeController.draw(canvas);
        }
    }
}
