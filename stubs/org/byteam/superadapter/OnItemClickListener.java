/*
 * Receives a row click with the clicked view, the row's view type and its adapter position.
 */
package org.byteam.superadapter;

import android.view.View;

/** Stand-in for the SuperAdapter library's row click listener (the library is not served by the registries here). */
public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
