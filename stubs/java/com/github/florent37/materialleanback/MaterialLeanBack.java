package com.github.florent37.materialleanback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.florent37.materialleanback.line.LineAdapter;

/**
 * Stand-in for MaterialLeanBack (com.github.florent37:materialleanback is not served): rows of
 * horizontally scrolling cells, one row per line of its adapter, laid out by the project's
 * LineAdapter.
 */
public class MaterialLeanBack extends FrameLayout {
	private final RecyclerView recyclerView;
	private final MaterialLeanBackSettings settings = new MaterialLeanBackSettings();

	/**
	 * XML attributes are ignored here, so the settings keep their defaults, while the library
	 * reads its row look from them.
	 */
	public MaterialLeanBack(Context context, AttributeSet attrs) {
		super(context, attrs);
		recyclerView = new RecyclerView(context);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(Adapter adapter) {
		recyclerView.setAdapter(new LineAdapter(settings, adapter, null));
	}

	public interface Customizer {
		void customizeTitle(TextView textView);
	}

	public abstract static class Adapter {
		public abstract int getLineCount();

		public abstract int getCellsCount(int line);

		public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup, int line);

		public abstract void onBindViewHolder(ViewHolder viewHolder, int cell);

		public String getTitleForRow(int row) {
			return null;
		}

		public boolean isCustomView(int row) {
			return false;
		}

		public RecyclerView.ViewHolder getCustomViewForRow(ViewGroup viewGroup, int row) {
			return null;
		}

		public void onBindCustomView(RecyclerView.ViewHolder viewHolder, int row) {
		}
	}

	/** A cell's views, with the row and the cell it shows. */
	public static class ViewHolder {
		public final View itemView;
		public int row;
		public int cell;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}
}
