/*
 * Shows a survey prompt with optional intro text and three choices. Yes and no each open their
 * link in BaseContentWebViewActivity and then report the close, while leave only reports it. All
 * inputs travel through the argument Bundle built by newInstance and are read back in onCreate,
 * which may also recolor the host's status bar. The host gets callbacks only if it implements the
 * nested listener interface.
 */
package com.`is`.android.views.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.FragmentSurveyStifBinding
import com.`is`.android.views.base.BaseContentWebViewActivity
import kotlin.jvm.JvmStatic

class SurveySTIFFragment : Fragment() {

    /**
     * Set only in onCreate when arguments exist, so without arguments a tap on yes or no throws
     * because these lateinit values were never assigned.
     */
    private lateinit var surveyLinkYes: String
    private lateinit var surveyLinkNo: String
    private var surveyContent: String? = null
    private var changeStatusBarColor: Boolean = true

    /**
     * Assigned in onAttach from the host context and cleared in onDetach, so no callback reaches
     * the host while the fragment is detached.
     */
    var listener: OnSurveySTIFFragmentInteractionListener? = null

    private var binding: FragmentSurveyStifBinding by autoClearedValue()

    /**
     * Sends the link as the HTML extra with an empty title and OPEN_EXTERNAL false, so the survey
     * page loads inside the app's web view activity.
     */
    private fun startWebViewActivity(link: String) {
        val intent = Intent(context, BaseContentWebViewActivity::class.java)
        intent.putExtra("INTENT_TITLE", "")
        intent.putExtra("INTENT_HTML", link)
        intent.putExtra("OPEN_EXTERNAL", false)
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSurveySTIFFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, as when newInstance gets a null resource
            // id, so 0 means there is no intro text.
            val contentId = it.getInt("survey_content")
            surveyContent = if (contentId != 0) getString(contentId) else null
            surveyLinkYes = it.getString("survey_link_yes", "")
            surveyLinkNo = it.getString("survey_link_no", "")
            // Defaults to false if the key is absent, but newInstance always writes it, as true
            // unless the caller passes false.
            changeStatusBarColor = it.getBoolean("survey_change_status_bar_color")
        }

        // The flag lets the window draw the status bar background, which statusBarColor needs
        // before the survey color can show.
        if(changeStatusBarColor){
            activity?.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(context, R.color.survey_background_color)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyStifBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            binding.aboveSurveyContent.apply {
                text = surveyContent
                // Blank or missing intro text hides the view instead of leaving an empty gap.
                visibility = if (surveyContent.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            binding.surveyLeave.setOnClickListener {
                listener?.onSurveyFragmentClosed()
            }
            binding.surveyNoCardView.setOnClickListener {
                startWebViewActivity(surveyLinkNo)
                listener?.onSurveyFragmentClosed()
            }
            binding.surveyYesCardView.setOnClickListener {
                startWebViewActivity(surveyLinkYes)
                listener?.onSurveyFragmentClosed()
            }
        }
    }

    interface OnSurveySTIFFragmentInteractionListener {
        fun onSurveyFragmentClosed()
    }

    companion object {

        @JvmStatic
        fun newInstance(
                surveyContent: Int?,
                surveyLinkYes: String,
                surveyLinkNo: String,
                changeStatusBarColor: Boolean = true
        ) =
                SurveySTIFFragment().apply {
                    arguments = Bundle().apply {
                        if (surveyContent != null) {
                            putInt("survey_content", surveyContent)
                        }
                        putString("survey_link_yes", surveyLinkYes)
                        putString("survey_link_no", surveyLinkNo)
                        putBoolean("survey_change_status_bar_color", changeStatusBarColor)
                    }
                }
    }
}
