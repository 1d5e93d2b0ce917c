/*
 * Backs a grid of picked media tiles capped at MAX_COUNT, and appends an add tile after the last
 * item while fewer than nine are held. The host fills the backing list through setList, addList,
 * delete or removeAll, and each of these notifies the RecyclerView. Taps on the add tile go to
 * onSelectedCallback, and taps on media tiles go to the listener given to setOnItemClickListener.
 */
package com.welmenia.media.platform.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.style.R
import com.welmenia.media.widget.picture.showMediaThumbnail

class GridImageAdapter(val context: Context) : RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    companion object {
        /**
         * Once the list holds this many items, getItemCount no longer counts the add tile, so the
         * grid stops offering it.
         */
        const val MAX_COUNT = 9
        const val TAG = "PictureSelector"
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    /**
     * getData hands out this same instance rather than a copy.
     */
    private var list = ArrayList<LocalMedia>()
    private var mItemClickListener: OnItemClickListener? = null
    var onSelectedCallback: (() -> Unit)? = null

    /**
     * Ignores NO_POSITION and indexes past the end, so a stale position does nothing; after
     * removing, it rebinds the rows from position onward so that their positions refresh.
     */
    fun delete(position: Int) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size > position) {
                list.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Replaces the content and rebinds every row, so getItemCount works out again whether the add
     * tile shows.
     */
    fun setList(list: List<LocalMedia?>) {
        this.list.clear()
        this.list.addAll(list as List<LocalMedia>)
        notifyDataSetChanged()
    }


    /**
     * Appends without checking MAX_COUNT; if the total goes past it, getItemCount returns
     * list.size and no add tile shows.
     */
    fun addList(list: List<LocalMedia?>) {
        this.list.addAll(list as List<LocalMedia>)
        notifyDataSetChanged()
    }

    fun removeAll() {
        list.clear()
        notifyDataSetChanged()
    }

    fun getData(): List<LocalMedia?> {
        return list
    }

    /**
     * With 3 items this returns 4, and position 3 is the add tile; with 9 items it returns 9 and
     * there is no add tile.
     */
    override fun getItemCount(): Int {
        return if (list.size < MAX_COUNT) {
            list.size + 1
        } else {
            list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Both view types inflate the same layout and differ only in how onBindViewHolder fills
        // it.
        val view = context.layoutInflater(R.layout.gv_filter_image,viewGroup)
        return ViewHolder(view)
    }

    /**
     * 是否显示加号
     */
    private fun isShowAddItem(position: Int): Boolean {
        // Only the extra slot after the last media item equals list.size, so this is false for
        // every row once the add tile is dropped.
        return position == list.size
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // 少于9张，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.pic_plat_upload)
            viewHolder.mImg.throttleClick {
                onSelectedCallback?.invoke()
            }
        } else {
            // Reached only for positions below list.size, because the add tile is the only
            // position equal to it.
            val media = list[position]
            if (TextUtils.isEmpty(media.path)) {
                return
            }
            val chooseModel = media.chooseModel
            // The play badge shows only for items whose mime type has video.
            viewHolder.ivPlay.visibility = if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder)
            } else {
                showMediaThumbnail(media,viewHolder.mImg)
            }
            // Reads bindingAdapterPosition at tap time rather than the bound position, so a tap
            // after an earlier delete reports the row's current index.
            viewHolder.itemView.onClick {
                if (mItemClickListener != null) {
                    mItemClickListener?.onItemClick(it, viewHolder.bindingAdapterPosition)
                }
            }
        }
    }

    fun setOnItemClickListener(l: OnItemClickListener?) {
        mItemClickListener = l
    }

    /**
     * Holds the tile image and the play badge laid over it for video items.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImg : RoundCornerImageView = view.findViewById(R.id.fiv)
        var ivPlay : ImageView = view.findViewById(R.id.iv_play)
    }

}
