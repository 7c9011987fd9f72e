/*
 * Base fragment whose onCreateView returns the rootView field as is, so subclasses assign rootView
 * before calling super. If rootView is left null, the fragment has no view.
 */
package com.cynemex.library.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.library.util.ToastUtil;

public class BaseFragment extends Fragment{

    protected View rootView;

    public void showToast(String content) {
        ToastUtil.getInstance().show(content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return rootView;
    }
}
