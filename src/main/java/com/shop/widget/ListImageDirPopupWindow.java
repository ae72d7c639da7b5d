/*
 * Builds a focusable popup around a content view supplied by the caller, which must contain a
 * ListView with id id_list_dir. The ArrayAdapter and the click handler share the given folder
 * list, so a position means the same folder in both. The selection listener is read at click time,
 * so it may be set after construction.
 */
package com.shop.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.ImageFolder;

import java.util.List;

/**
 * The popup listing the picture folders, each with its name and number of pictures; choosing one
 * tells the OnImageDirSelected and closes the popup. A touch outside closes it too.
 */
public class ListImageDirPopupWindow extends PopupWindow {
    private OnImageDirSelected onImageDirSelected;

    public interface OnImageDirSelected {
        void onImageDirSelected(ImageFolder folder);
    }

    public ListImageDirPopupWindow(int width, int height, final List<ImageFolder> folders, View contentView) {
        super(contentView, width, height, true);
        // A transparent background; on older Android versions PopupWindow needs a background for
        // setOutsideTouchable to close it on touches outside.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ListView list = (ListView) contentView.findViewById(R.id.id_list_dir);
        list.setAdapter(new ArrayAdapter<ImageFolder>(contentView.getContext(), R.layout.widget_list_dir_item, folders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ArrayAdapter and this cast both need the row layout's root to be a TextView. Its
                // default text is replaced by name and count, such as "Camera (12)".
                TextView row = (TextView) super.getView(position, convertView, parent);
                ImageFolder folder = getItem(position);
                row.setText(folder.name + " (" + folder.count + ")");
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onImageDirSelected != null) {
                    onImageDirSelected.onImageDirSelected(folders.get(position));
                }
                // The popup closes on every choice, even when no listener is set.
                dismiss();
            }
        });
    }

    public void setOnImageDirSelected(OnImageDirSelected onImageDirSelected) {
        this.onImageDirSelected = onImageDirSelected;
    }
}
