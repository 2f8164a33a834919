/*
 * Profile edit screen: once the view exists it binds the EditHandler listeners and a birthdate
 * picker, asks the view model to fetch the profile, and shows only the fields named in a resource
 * array. A photo change goes through a camera-or-gallery dialog into ImagePickerHelper. The helper
 * starts activities and asks permissions through openSourceForResult and requestPermission. The
 * fragment hands the matching results back to it, and it reports the bitmap to
 * imageOperationCallback. The password, address and phone actions navigate to their own screens,
 * and a leave event from the view model pops this screen.
 */
package com.calberio.authentication.ui.profile.edit

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationEditProfileBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.authentication.ui.profile.address.ChangeAddressFragment
import com.calberio.authentication.ui.profile.password.UpdatePasswordFragment
import com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment
import com.calberio.core.R as CoreR
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.date.datePicker
import com.calberio.core.util.imagepicker.ImageOperationCallback
import com.calberio.core.util.imagepicker.ImagePickerHelper
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.ncapdevi.fragnav.ToolbarOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditUserProfileFragment : AuthenticationBaseFragment<AuthenticationEditProfileBinding, EditUserProfileViewModel>(R.layout.authentication_edit_profile), ImagePickerHelper.ImagePickerHelperInterface {

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(CoreR.string.update_user_title))

    /**
     * Passes this fragment as the helper's interface, so the helper launches intents and
     * permission requests through the overrides below; lazy builds it on first access.
     */
    private val pickerHelper by lazy { ImagePickerHelper<Bitmap>(this) }
    override val viewModel: EditUserProfileViewModel by viewModel()

    /**
     * Each listener forwards to a companion function with this fragment; none of those functions
     * reads the clicked view.
     */
    private val handler: EditHandler = EditHandler(
        changePhoto = View.OnClickListener { openMediaSelector(this, it) },
        changePassword = View.OnClickListener { openPasswordUpdate(this, it) },
        changeAddress = View.OnClickListener { openAddressChange(this, it) },
        changePhone = View.OnClickListener { openPhoneUpdate(this, it) }
    )

    private companion object {
        fun openMediaSelector(fragment: EditUserProfileFragment, view: View?) {
            fragment.showMediaSelector()
        }

        fun openPasswordUpdate(fragment: EditUserProfileFragment, view: View?) {
            fragment.findNavController()
                .navigate(UpdatePasswordFragment())

        }

        fun openAddressChange(fragment: EditUserProfileFragment, view: View?) {
            fragment.findNavController()
                .navigate(ChangeAddressFragment())
        }

        fun openPhoneUpdate(fragment: EditUserProfileFragment, view: View?) {
            fragment.findNavController()
                .navigate(UpdatePhoneFragment.newInstance(fragment.viewModel.currentUser?.phone))
        }

        fun openBirthDatePicker(fragment: EditUserProfileFragment, view: View?) {
            fragment.setupBirthDatePicker()
        }
    }

    private val imageOperationCallback: ImageOperationCallback<Bitmap> =
        object : ImageOperationCallback<Bitmap> {
            // The bitmap goes to the view model before it is shown, and Coil renders it into the
            // picture view cropped to a circle.
            override fun onSuccess(bitmap: Bitmap) {
                viewModel.updatePhoto(bitmap)
                val imageView = binding.ivEditInfoPicture
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(bitmap)
                    .target(imageView)
                    .transformations(CircleCropTransformation())
                    .build()
                imageLoader.enqueue(request)
            }

            override fun onFailure(e: Throwable?) {
                // If the fragment is detached there is no context, and the failure passes silently
                // with no toast.
                context?.let {
                    Toast.makeText(it, CoreR.string.pick_user_photo_error, Toast.LENGTH_SHORT).apply { show() }
                }
            }
        }

    /**
     * Bindings are set before fetchProfile, and setupFieldsVisibility runs last, after the profile
     * request has started.
     */
    private fun initBindings(viewModel: EditUserProfileViewModel) {
        with(binding) {
            rootScrollView.setBottomScrollingInsets()
            icoEditPicture.bringToFront()
            setHandler(this@EditUserProfileFragment.handler)
            // The birthdate field opens the date picker on click rather than taking typed input.
            birthdateText.setOnClickListener { openBirthDatePicker(this@EditUserProfileFragment, it) }
        }
        viewModel.fetchProfile()
        setupFieldsVisibility()
    }

    private fun setupBirthDatePicker() {
        // maxDate is the current time, so the picker offers no future dates. The chosen time in
        // milliseconds is stored in the view model. It is also written to the field using the
        // date_format_ymd pattern in the current locale.
        datePicker(requireContext(), maxDate = Date()) { date ->
            viewModel.updateBirthdate(date.time)
            binding.birthdateText.setText( LocaleHelper.attemptFormat(
                date.time,
                SimpleDateFormat(
                    getString(CoreR.string.date_format_ymd),
                    LocaleHelper.getCurrentLocale(requireContext())
                ),
                Locale.FRANCE
            ))
        }
    }

    private fun setupFieldsVisibility() {
        // Each field shows only if its exact, case-sensitive key appears in the array, so "PHONE"
        // shows the phone field but "Phone" would not. An empty array hides all eight fields.
        val visibleFields: Array<String> =
            resources.getStringArray(R.array.auth_profile_editable_fields)
        binding.apply {
            birthdateInputText.isVisible = visibleFields.contains("BIRTHDATE")
            layoutEditInfoPicture.isVisible = visibleFields.contains("PICTURE")
            tilEditInfoFirstname.isVisible = visibleFields.contains("FIRSTNAME")
            tilEditInfoLastname.isVisible = visibleFields.contains("LASTNAME")
            tilEditInfoPassword.isVisible = visibleFields.contains("PASSWORD")
            tilEditInfoAddress.isVisible = visibleFields.contains("ADDRESS")
            tilEditInfoPhone.isVisible = visibleFields.contains("PHONE")
            tilEditInfoEmail.isVisible = visibleFields.contains("EMAIL")
        }
    }


    private fun showMediaSelector() {
        val mediaSelector = listOf(
            getString(CoreR.string.from_camera),
            getString(CoreR.string.from_gallery)
        )
        // alert is called on the activity, so with no activity attached nothing is built or shown.
        activity?.alert(null) {
            setTitleResource(CoreR.string.pick_user_photo)
            // Items are listed as camera first, then gallery
            items(mediaSelector) { _, _, position ->
                if (position == 0) {
                    pickerHelper.openCamera(requireContext())
                } else {
                    pickerHelper.openGallery(requireContext())
                }
            }
        }?.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive while detached are dropped before reaching the helper.
        val context = context ?: return
        // requestCode equals the sourceType passed to openSourceForResult, which lets the helper
        // tell which source produced the result.
        pickerHelper.getBitmapFromResult(
            context,
            requestCode,
            resultCode,
            data,
            imageOperationCallback
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activity?.let { activity ->
            pickerHelper.handleRequestPermissionResult(activity, requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBindings(viewModel)
    }

    override fun openSourceForResult(intent: Intent, sourceType: Int) {
        // The source type doubles as the activity request code that onActivityResult later hands
        // back to the helper.
        startActivityForResult(intent, sourceType)
    }

    override fun requestPermission(permission: String, sourceType: Int) {
        // The same source type is the permission request code, so onRequestPermissionsResult can
        // route the grant back to the helper's pending source.
        requestPermissions(arrayOf(permission), sourceType)
    }

    override fun EditUserProfileViewModel.registerUI() {
        // The event is observed on the view lifecycle, so it only pops back while this screen's
        // view exists.
        leaveEditViewEvent.observeEvent(viewLifecycleOwner) {
            findNavController().popBack()
        }
    }
}
