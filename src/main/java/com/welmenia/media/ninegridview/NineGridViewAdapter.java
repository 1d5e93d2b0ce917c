/*
 * Holds the items for a NineGridView, which asks it for the count, then for a fresh ImageView and
 * the display of each item in turn. A null list counts as zero items. getItem reads the list
 * directly, so positions must stay below getCount.
 */
package com.welmenia.media.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格数据适配器，子类负责加载图片
 */
public abstract class NineGridViewAdapter<T> {
    protected final Context context;
    protected final List<T> data;

    public NineGridViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return null == data ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /** 生成每一格的 ImageView */
    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void onDisplayImage(Context context, ImageView imageView, T item);
}
