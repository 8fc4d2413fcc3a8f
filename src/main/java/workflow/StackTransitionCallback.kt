/*
 * A function object that a workflow stack fragment observes. For a fragment request, it builds the
 * child through the owner's createChildFragment. A bottom sheet is shown as a dialog; any other
 * child replaces the container after the owner's clearBackStack runs. The other kind pops one
 * child back stack entry for each non-null signal.
 */
package workflow

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.home.FragmentRequest
import com.daltetia.android.R
import dialog.BottomSheetFragment

// Kind 0 shows a requested child fragment; any other kind pops the child back stack.
class StackTransitionCallback(val fragment: WorkflowStackFragment<*, *, *, *>, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragmentRequest = p1 as FragmentRequest?
                if (fragmentRequest != null) {
                    // The request's createdAt value becomes the child's connection id.
                    val connectionId = fragmentRequest.createdAt
                    val transition = fragmentRequest.transition
                    val enumFragmentType = fragmentRequest.fragmentType
                    val newFragment =
                        fragment.createChildFragment(enumFragmentType, connectionId)
                    val dialogCandidate: Any = newFragment
                    if (dialogCandidate is BottomSheetFragment) {
                        dialogCandidate.show(
                            fragment.childFragmentManager,
                            dialogCandidate.tag
                        )
                    } else {
                        // POP_BACK_STACK_INCLUSIVE also removes the listener's named entry, not
                        // just the entries above it.
                        fragmentRequest.listener?.let { listener ->
                            fragment.childFragmentManager
                                .popBackStackImmediate(
                                    listener.name,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                        }
                        // This runs after the pop and before the commit, so the replacement starts
                        // from the cleared stack.
                        fragment.clearBackStack()
                        val name = enumFragmentType.name
                        fragment.childFragmentManager.commit {
                            // Only whether transition is null is checked; any non-null value
                            // selects the same four slide animations.
                            if (transition != null) {
                                setCustomAnimations(
                                    R.anim.slide_in_from_right,
                                    R.anim.slide_out_to_left,
                                    R.anim.slide_in_from_left,
                                    R.anim.slide_out_to_right
                                )
                            }
                            replace(R.id.container, newFragment, name)
                            // Only animated requests are added to the back stack under the type's
                            // name, so back cannot return to a non-animated replacement.
                            if (fragmentRequest.shouldAnimate) {
                                addToBackStack(name)
                            }
                        }
                    }
                }
            }
            else -> {
                // A null emission leaves the stack unchanged.
                if (p1 != null) {
                    fragment.childFragmentManager.popBackStack()
                }
            }
        }
    }

}
