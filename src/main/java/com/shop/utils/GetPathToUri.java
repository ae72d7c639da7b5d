/*
 * Resolves a file, media or document uri to a path by reading the MediaStore DATA column. It
 * returns null when the query gives no cursor or no row.
 */
package com.shop.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** The file path behind a picked picture's uri. */
public class GetPathToUri {

	public static String getPathFromUri(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] args = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String id = DocumentsContract.getDocumentId(uri);
			selection = MediaStore.Images.Media._ID + "=?";
			// Document ids look like "image:42", and the part after the colon is used as the media
			// row id; an id without a colon is used whole.
			args = new String[] { id.substring(id.indexOf(':') + 1) };
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
				selection, args, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
