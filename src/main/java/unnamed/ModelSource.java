package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Material's calendar (date picker) fragment: hostView is the list of months it shows. */
public class ModelSource extends Fragment {
    public View hostView;
}
