/*
 * Shows favourite entries as icon-and-label tiles from a fixed list, looking up each icon by the
 * entry's name through iconForName. onCreateViewHolder confirms that five child views exist in the
 * inflated layout but keeps only the border, icon and label in the ImageTextBinding.
 * onBindViewHolder fills a tile and forwards taps to the optional onItemClick.
 */
package adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.binding.ImageTextBinding
import app.favorite.data.FavoriteEntity
import moreitems.MoreItemsCatalog.iconForName

class FavoriteAdapter(
    private val activity: Activity,
    private val favoriteList: List<FavoriteEntity>,
    @JvmField val onItemClick: ((FavoriteEntity, Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class FavoriteViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object{
            const val defaultType = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.favorite_item, parent, false)
        val border = ViewBindings.findChildViewById<View>(view, R.id.border)
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView3)
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.itemIcon)
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.itemText)
        // The first required view that is missing is reported
        val missingId: Int? = when {
            border == null -> R.id.border
            constraintLayout == null -> R.id.constraintLayout
            imageView == null -> R.id.imageView3
            icon == null -> R.id.itemIcon
            label == null -> R.id.itemText
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        return FavoriteViewHolder(ImageTextBinding(view as ConstraintLayout, border!!, icon!!, label!!))
    }

    override fun getItemCount(): Int = favoriteList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FavoriteViewHolder
        val item = favoriteList[position]
            // Any exception while binding is logged without detail and dropped. Parts not yet set
            // then keep whatever the recycled tile showed before.
            try {
                holder.binding.apply {
                    label.text = item.name
                    icon.setImageResource(iconForName(holder.binding.root.context ,item.name))
                }
                // The position is read at tap time, not at bind time, so it follows later moves.
                // RecyclerView gives NO_POSITION (-1) while the row is pending removal.
                holder.itemView.setOnClickListener { onItemClick?.invoke(item, holder.adapterPosition) }
        }catch (ex: Exception){
            Log.d("FavoriteItemAdapter", "bind: ")
        }

    }




}
