/*
 * Inflates layouts inside a ContextThemeWrapper on AppTheme and checks the bindings that come back
 * through b_2.c. One test walks every layout id in DataBinderMapperImpl.layoutIds and checks each
 * binding against its root; the others check that fields point at the expected views and that
 * pending bindings clear.
 */
package binding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.databinding.MultiSelectGridBaseBinding
import app.databinding.RadioGroupBinding3
import com.daltetia.android.DataBinderMapperImpl
import com.daltetia.android.R
import f4.b_2
import f4.e_2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data-binding layer as the screens use it: a layout inflates through DataBindingUtil into the binding the app's mapper names. */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayerTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithItsViewsBound() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Each key is a layout resource id; its entry name is used as the failure message, so a
        // failure names the layout.
        val layouts = DataBinderMapperImpl.layoutIds
        for (i in 0 until layouts.size()) {
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            val binding = b_2.c<e_2>(FrameLayout(context), inflater, false, layouts.keyAt(i))
            assertNotNull(name, binding)
            // The root must map back to this very binding through DataBindingUtil.
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // The root's tag must be empty once bound; any leftover tag fails the check.
            assertNull(name, binding.root.tag)
        }

        // The topic preferences screen (TopicPreferenceFragment) reads its toolbar, grid and button from its binding.
        val screen = b_2.c<e_2>(FrameLayout(context), inflater, false, R.layout.fragment_topic_preference)
        // The type check reports a plain failure before the cast below could throw.
        assertTrue(screen is MultiSelectGridBaseBinding)
        screen as MultiSelectGridBaseBinding
        assertSame(screen.root.findViewById(R.id.toolbar), screen.toolbar)
        // The binding names differ from the ids: radio_group is radioGrid and button is
        // actionButton.
        assertSame(screen.root.findViewById(R.id.radio_group), screen.radioGrid)
        assertSame(screen.root.findViewById(R.id.button), screen.actionButton)
    }

    @Test
    fun theTopicSelectionBindsItsTitleAndDescriptionToTheirOwnViews() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val screen = b_2.c<e_2>(FrameLayout(context), LayoutInflater.from(context), false, R.layout.fragment_select_topic) as RadioGroupBinding3
        // The field must hold the same view that findViewById finds, not merely an equal one.
        assertSame(screen.root.findViewById(R.id.title), screen.titleText)
        assertSame(screen.root.findViewById(R.id.description), screen.descriptionText)
    }

    @Test
    fun theForYouWelcomeCardAndTheCollectionScreenHaveNothingPendingOnceTheirBindingsRun() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        // Each layout must start with pending bindings and have none after executePendingBindings;
        // the order of the two checks matters.
        for (layout in listOf(R.layout.item_for_you_welcome_no_daily, R.layout.fragment_collection)) {
            val binding = b_2.c<e_2>(FrameLayout(context), LayoutInflater.from(context), false, layout)
            assertTrue(binding.hasPendingBindings())
            binding.executePendingBindings()
            assertFalse(binding.hasPendingBindings())
        }
    }
}
