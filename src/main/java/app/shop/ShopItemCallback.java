/*
 * Each method receives the PuzzleItem of the tapped tile, either for the shop or for opening its
 * game.
 */
package app.shop;

import model.PuzzleItem;

/** What a tile tap asks of the home screen: a locked tile goes to the shop, a free one opens its game. */
public interface ShopItemCallback {
    void onShopSelected(PuzzleItem puzzleItem);

    void onItemSelected(PuzzleItem puzzleItem);
}
