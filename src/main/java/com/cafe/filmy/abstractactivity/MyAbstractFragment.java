package com.cafe.filmy.abstractactivity;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the app's fragments: each binds its inflated view in initViews and wires it in
 * initlistners.
 */
public abstract class MyAbstractFragment extends Fragment {

    public abstract void initViews(View view);

    public abstract void initlistners();
}
