/*
 * An unchecked exception that carries the Fragment it concerns along with an optional message.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
