/*
 * Grid of image file names from one folder, where tapping an image toggles its full path (folder,
 * "/", name) in a static selection list shared by all instances. Each bind resets the image and
 * check mark to placeholders and starts loading the file. It then reapplies the selected look if
 * the path is already listed, so selection survives scrolling and recycling.
 */
package com.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.calleria.shop.R;

import java.util.LinkedList;
import java.util.List;

public class ImageSelectionAdapter extends CommonAdapter<String> {
	/**
	 * Static, so selections persist across adapters and folders until cleared elsewhere; the
	 * toggle checks contains first, so it never adds a duplicate.
	 */
	public static List<String> selectedPaths = new LinkedList<String>();
	String folderPath;
	public ImageSelectionAdapter(Context context, List<String> items, int itemLayoutId,String folderPath) {
		super(context, items, itemLayoutId);
		this.folderPath = folderPath;
	}

	@Override
	public void convert(final ViewHolder holder, final String imagePath) {
		holder.setImageResource2(R.id.id_item_image, R.drawable.pic_size);
		holder.setImageResource2(R.id.id_item_select, R.drawable.chose2);
		holder.setImageUrl(R.id.id_item_image, folderPath+"/"+imagePath);
		
		final ImageView imageView = holder.findView(R.id.id_item_image);
		final ImageView selectView = holder.findView(R.id.id_item_select);
		
		
		// Clears a tint left by a previously selected item; the selected look is reapplied below
		// only when this path is listed.
		imageView.setColorFilter(null);
		
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedPaths.contains(folderPath+"/"+imagePath)) {
					selectedPaths.remove(folderPath+"/"+imagePath);
					selectView.setImageResource(R.drawable.chose2);
					imageView.setColorFilter(null);
				} else {
					selectedPaths.add(folderPath+"/"+imagePath);
					selectView.setImageResource(R.drawable.chose1);
					imageView.setColorFilter(Color.parseColor("#77000000"));
				}
			}
		});
		
		if (selectedPaths.contains(folderPath+"/"+imagePath)) {
			selectView.setImageResource(R.drawable.chose1);
			imageView.setColorFilter(Color.parseColor("#77000000"));
		}
	}

}
