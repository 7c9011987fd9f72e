package org.a.a;

import android.view.View;

/** Stand-in for the list-adapter library's row click listener (the library is not served by the registries here). */
public interface b_2 {
    void a(View itemView, int viewType, int position);
}
