/*
 * A LinearLayout that inflates a switch with a label and an optional subtext, and fills both texts
 * from XML attributes when it is built. Its saved state is a Bundle that holds the parent state
 * plus one sparse array with every child's hierarchy state, under fixed keys. Child save and
 * restore dispatch is narrowed to this view alone, so children are saved and restored only through
 * that Bundle. Children with the same IDs in separate instances therefore do not overwrite each
 * other's entries in the shared container. Callers read or change the checked state, and listen
 * for changes, through thin wrappers around the inner switch.
 */
package com.dranoza.sharedui.components

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.dranoza.sharedui.databinding.LabelledSwitchItemBinding
import com.zc.android.R
import com.dranoza.sharedui.R.styleable
import com.dranoza.dranoza.helpers.isNotNullOrBlank

@SuppressLint("Recycle")
class LabelledSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LabelledSwitchItemBinding

    init {
        // Passing this as root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.labelled_switch_item, this)
        // Each required child is looked up before bind, so a missing one fails with its resource
        // name.
        val switchView = ViewBindings.findChildViewById<SwitchCompat>(this, R.id.labelledSwitch)
            ?: throw missingView(R.id.labelledSwitch)
        val subtextView = ViewBindings.findChildViewById<TextView>(this, R.id.labelledSwitchSubtext)
            ?: throw missingView(R.id.labelledSwitchSubtext)
        val textView = ViewBindings.findChildViewById<TextView>(this, R.id.labelledSwitchText)
            ?: throw missingView(R.id.labelledSwitchText)
        binding = LabelledSwitchItemBinding.bind(this)

        // Index 0 gives the label as a CharSequence, which keeps any styled text, and index 1
        // gives the subtext string.
        val styled = context.obtainStyledAttributes(attrs, styleable.LabelledSwitch, 0, 0)
        val text = styled.getText(0)
        val subtext = styled.getString(1)
        textView.text = text
        subtextView.text = subtext
        // The subtext row is hidden when the attribute is absent or blank.
        subtextView.isVisible = subtext.isNotNullOrBlank()
        // The TypedArray is recycled only after both values have been copied out.
        styled.recycle()
    }

    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Only this view's own state goes into the container; the children's state travels inside the
     * Bundle from onSaveInstanceState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }


    /**
     * Mirrors the save side, so restore passes through onRestoreInstanceState instead of the
     * children's own IDs.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * A state that is not a Bundle, null included, goes to super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var thisState = state

        if (thisState is Bundle) {
            // API 33 added a typed getter; older versions use the untyped one.
            val sparseParcelableArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                thisState.getSparseParcelableArray(
                    SPARSE_STATE_KEY, Parcelable::class.java
                )
            } else {
                thisState.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)
            }

            // Children are restored from the shared array before the wrapped parent state is
            // unwrapped.
            if (sparseParcelableArray != null) {
                for (i in 0 until childCount) {
                    // The index stays within childCount, so a null child is not expected here.
                    val view = getChildAt(i) ?: throw IndexOutOfBoundsException()
                    view.restoreHierarchyState(sparseParcelableArray)
                }
            }

            // The Bundle is swapped for the parent's own saved state, because super expects
            // exactly what it produced.
            thisState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                thisState.getParcelable(SUPER_STATE_KEY, Parcelable::class.java)
            } else {
                thisState.getParcelable<Parcelable>(SUPER_STATE_KEY)
            }
        }
        super.onRestoreInstanceState(thisState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())

        val sparseParcelableArray = SparseArray<Parcelable>()

        // All children write into one array keyed by their IDs, so IDs that are unique within this
        // layout keep the entries apart.
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: throw IndexOutOfBoundsException()
            view.saveHierarchyState(sparseParcelableArray)
        }

        bundle.putSparseParcelableArray(SPARSE_STATE_KEY, sparseParcelableArray)

        return bundle
    }

    fun isChecked(): Boolean = binding.labelledSwitch.isChecked

    fun setChecked(checked: Boolean) {
        binding.labelledSwitch.isChecked = checked
    }

    /**
     * The listener is attached to the inner switch, not to this layout.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.labelledSwitch.setOnCheckedChangeListener(listener)
    }

    private companion object {
        const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
        const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
    }
}
