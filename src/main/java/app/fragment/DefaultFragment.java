package app.fragment;

import android.support.v4.app.Fragment;

/**
 * Plain fragment MainAcivity shows for a drawer item it does not list. It has no view of its own,
 * so the content area stays empty. MainAcivity creates it through its public no-arg constructor.
 */
public class DefaultFragment extends Fragment {
}
