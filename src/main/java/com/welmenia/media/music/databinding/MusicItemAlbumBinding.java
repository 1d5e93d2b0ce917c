/*
 * Binds the music_item_album layout: a LinearLayout root with four TextViews, tv_listen_num,
 * tv_name, tv_serial_number and tv_time_long. The inflate overloads funnel into bind, which
 * resolves the ids in that order. It builds the binding only when all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;

public final class MusicItemAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListenNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvTimeLong;

  private MusicItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvListenNum, @NonNull TextView tvName, @NonNull TextView tvSerialNumber, @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.tvListenNum = tvListenNum;
    this.tvName = tvName;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a container supply layout params for the root while attaching separately. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static MusicItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first, so the break path reports exactly the absent view. It
    // stops at the first gap in the order tv_listen_num, tv_name, tv_serial_number, tv_time_long.
    missingId: {
      id = R.id.tv_listen_num;
      // If a view is found under the id but is not a TextView, the assignment throws
      // ClassCastException here rather than taking the missing-id path.
      TextView tvListenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvListenNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_long;
      TextView tvTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLong == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MusicItemAlbumBinding((LinearLayout) rootView, tvListenNum, tvName, tvSerialNumber, tvTimeLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
