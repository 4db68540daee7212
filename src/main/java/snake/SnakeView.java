/*
 * Sets up the snake board by dividing the given width and height into 20 by 10 cells and creating
 * the controller. Cell sizes and the food list go in static fields, so each new SnakeView replaces
 * them for every instance. moveSnake forwards a direction to turnHead.
 */
package snake;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;

import callback.SnakeCallback;

public final class SnakeView {
    public static int cellWidth;
    public int score;
    public static int cellHeight;
    public SnakeController snakeController;
    public int lives;
    public static ArrayList<FoodItem> foods;

    public SnakeView(Context context, int g, int groups, ArrayList<FoodItem> foods, SnakeCallback snakeCallback) {
        super();
        // The board is a grid of 20 columns and 10 rows
        SnakeView.cellWidth = g / 20;
        SnakeView.cellHeight = groups / 10;
        SnakeView.foods = foods;
        this.snakeController = new SnakeController(context, snakeCallback);
        new Paint();
        this.score = 0;
        this.lives = 3;
    }

    public final void moveSnake(int value) {
        this.snakeController.turnHead(value);
    }
}
