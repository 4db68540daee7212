/*
 * Binds each PuzzleItem in list to a recycled TileHolder: its picture, its lock badge and a click
 * listener holding this adapter and the item. The adapter-wide locked flag is one value for every
 * tile, so while it holds, a tap on any tile is blocked, not just the tapped one. soundPlayer is
 * fetched once per adapter from the given context.
 */
package puzzle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.SoundPlayer
import app.shop.ShopItemCallback
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import model.PuzzleItem

/**
 * The home grid: one tile per item, with a lock on the locked ones. A tap goes through
 * PuzzleClickListener, which holds every tile for a while through [locked].
 */
class PuzzleAdapter(
    val list: ArrayList<PuzzleItem>,
    val context: Context,
    val callback: ShopItemCallback
) : RecyclerView.Adapter<PuzzleAdapter.TileHolder>() {

    val soundPlayer: SoundPlayer = SoundPlayer.getInstance(context)
    var locked = false

    class TileHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! turns a layout missing these ids into a NullPointerException when the holder is
         * created.
         */
        val image: ImageView = view.findViewById(R.id.tile_image)!!
        val lock: View = view.findViewById(R.id.tile_lock)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TileHolder(LayoutInflater.from(context).inflate(R.layout.puzzle_item, parent, false))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val item = list[position]
        holder.image.setImageResource(item.imageRes)
        // Both branches matter: a recycled holder may still show a previous item's lock.
        holder.lock.visibility = if (item.isLocked) View.VISIBLE else View.GONE
        // A fresh listener on each bind ties the tap to the item now shown, not to one the holder
        // showed before.
        holder.image.setOnClickListener(PuzzleClickListener(this, item))
    }

    override fun getItemCount() = list.size
}
