/*
 * Shows a bottom-anchored dialog with a title, a PickerView of strings and a confirm button, and
 * reports the chosen string through SelectCallback. getInstance puts the starting selection and
 * the list into the arguments. onCreate reads them back, preferring saved state. onViewCreated
 * then sets the title, wires the listeners and fills the picker, in that order. selStr links every
 * step: it starts from the bundle, changes on each picker selection and is what the confirm button
 * passes to the callback.
 */
package com.dorlalin.datedialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.basic.library.view.PickerView
import com.dorlalin.library.R

class BottomPickerFragment : DialogFragment() {

    private var callback: SelectCallback? = null

    private var list = arrayListOf<String>()
    var showlines: Boolean = false
    /**
     * Read once in onViewCreated, so setTitle only has an effect when called before the view is
     * created.
     */
    private var title = ""
    var selStr = ""

    private fun init() {

        view?.findViewById<TextView>(R.id.tv_title)?.text = title
    }

    private fun setData() {
        view?.findViewById<PickerView>(R.id.picker)?.setData(list)

        // A non-empty starting string is selected by its text; otherwise the first entry, index 0,
        // is selected.
        if (selStr.isNotEmpty())
            view?.findViewById<PickerView>(R.id.picker)?.setSelected(selStr)
        else
            view?.findViewById<PickerView>(R.id.picker)?.setSelected(0)

    }

    private fun setListener() {
        view?.findViewById<PickerView>(R.id.picker)
            ?.setOnSelectListener { text, position -> selStr = text }

        view?.findViewById<ImageView>(R.id.iv_yes)?.setOnClickListener {
            callback?.onSelect(selStr)
            // Writes the current selStr and list into the arguments under the same keys onCreate
            // reads. A fragment later rebuilt from its arguments therefore starts at the last
            // confirmed string.
            arguments?.let { onSaveInstanceState(it) }
            dismiss()
        }
    }

    fun setCallback(callback: SelectCallback?): BottomPickerFragment {
        this.callback = callback
        return this
    }

    interface SelectCallback {
        fun onSelect(text: String)
    }


    fun setTitle(title: String): BottomPickerFragment {
        this.title = title
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the arguments, so after recreation the last picked
        // string is restored instead of the starting one.
        val bundle = savedInstanceState ?: arguments

        bundle?.let {
            selStr = bundle.getString("str") ?: ""
            list = bundle.getStringArrayList("list") as ArrayList<String>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.custom_bottom_picker, container)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("str", selStr)
        outState.putStringArrayList("list", list)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. A transparent window background lets the layout draw its own shape,
        // and the window spans the full width at the bottom with its height fitted to the content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            attributes = attributes?.apply {
                windowAnimations = R.style.FragmentDialogAnimation
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListener()
        setData()
    }

    companion object {
        fun getInstance(str: String = "", list: ArrayList<String>): BottomPickerFragment {
            val fragment = BottomPickerFragment()
            val bundle = Bundle().apply {
                putString("str", str)
                putStringArrayList("list", list)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
