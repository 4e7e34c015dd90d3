package app.compress

import androidx.fragment.app.Fragment

/**
 * A screen hosted in frameContainer. The host calls handleBack on a back press and finishes when it
 * returns true; a fragment that swaps in another screen instead returns false.
 */
abstract class BaseFragment : Fragment() {

    open fun handleBack(): Boolean = true
}
