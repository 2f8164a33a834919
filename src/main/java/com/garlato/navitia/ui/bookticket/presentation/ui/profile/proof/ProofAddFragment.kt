/*
 * Collects proof documents for a new profile, either photographed with the camera or picked from
 * storage, then submits the profile data stored in PreferencesManager together with those
 * documents. Flags in PreferencesManager decide which proof sections (identity, residence, CAF)
 * onViewCreated shows. A section button records its type in requestedType and opens
 * showFilePicker. The camera or picker callback Base64-encodes the content, stores it in the
 * shared proof object under that type and updates the rows. Every added or removed document
 * unchecks the certification switch, whose listener reruns validateForm. The create button submits
 * through ProofAddViewModel, whose LiveData results lead to ProfilePreviewFragment or to an error
 * snackbar.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BindableFragment
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.extension.getFilename
import com.garlato.navitia.ui.bookticket.core.extension.permissionsGranted
import com.garlato.navitia.ui.bookticket.databinding.FragmentProfileProofAddBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.model.Document
import com.garlato.navitia.ui.bookticket.presentation.model.IdentityDocument
import com.garlato.navitia.ui.bookticket.presentation.model.Proof
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewFragment
import org.joda.time.DateTime
import org.joda.time.Years
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import javax.inject.Inject

class ProofAddFragment : BookTicketBaseFragment(), BindableFragment {

    /**
     * Set in showFilePicker just before the camera is launched and read back in the launchCamera
     * callback, because TakePicture only reports success, not where the photo went.
     */
    private lateinit var capturedPhotoUri: Uri

    @Inject
    lateinit var proofAddViewModel: ProofAddViewModel

    /**
     * In-memory store of the chosen documents: up to two identity pages (front, back), one
     * residence document and one CAF document. Both result callbacks and the delete buttons change
     * it, and validateForm and the create button read it.
     */
    private var proof = Proof(IdentityDocument())
    /**
     * Section that the next camera or picker result is filed under. OTHER, the starting value,
     * matches no branch, so a result arriving under it is dropped, though the switch is still
     * unchecked.
     */
    private var requestedType = ProofType.OTHER

    private var _binding: FragmentProfileProofAddBinding? = null
    private val binding get() = _binding!!

    // Launcher requesting storage access permission.
    private val requestStorageAccessPermission: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            showErrorMessage(R.string.you_need_to_authorize_permission_access_phone_files)
        }
    }

    private val launchCamera: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
        if (isTaken) {
            // ImageDecoder exists only from API 28, so older devices use the deprecated MediaStore
            // loader.
            val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    capturedPhotoUri
                )
            } else {
                val source = ImageDecoder.createSource(requireContext().contentResolver, capturedPhotoUri)
                ImageDecoder.decodeBitmap(source)
            }

            val outputStream = ByteArrayOutputStream()
            // Re-encodes the photo as JPEG at quality 70 out of 100, fully in memory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
            // java.util.Base64 is available from API 26; older devices fall back to
            // android.util.Base64.
            val encodedContent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(outputStream.toByteArray())
            } else {
                android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.DEFAULT)
            }
            // The extension is always "jpg" because the content was just re-encoded as JPEG,
            // whatever the camera wrote.
            val document = Document(encodedContent, "jpg")

            when (requestedType) {
                ProofType.IDENTITY -> {
                    // Identity slots fill in order, front first and then back. When both are
                    // already filled, the new photo is discarded.
                    if (proof.identity.front == null) {
                        proof.identity.front = document
                        binding.textViewProfileProofIdDocument1.text = getString(R.string.picture_document_number, 1)
                        binding.linearLayoutProfileProofIdDocument1.forceVisible()
                    } else if (proof.identity.back == null) {
                        proof.identity.back = document
                        binding.textViewProfileProofIdDocument2.text = getString(R.string.picture_document_number, 2)
                        binding.linearLayoutProfileProofIdDocument2.forceVisible()
                    }

                    // Once both pages are present, the add button is hidden so a third page cannot
                    // be requested.
                    if (proof.identity.front != null && proof.identity.back != null) {
                        binding.buttonProfileProofId.forceGone()
                    }
                }
                ProofType.RESIDENCE -> {
                    // An existing residence document is kept and the new one is dropped. The row
                    // is still shown and the button hidden.
                    if (proof.residence == null) {
                        proof.residence = document
                    }
                    binding.textViewProfileProofResidenceDocument.text = getString(R.string.picture_document_number, 1)
                    binding.linearLayoutProfileProofResidenceDocument.forceVisible()
                    binding.buttonProfileProofResidence.forceGone()
                }
                ProofType.CAF -> {
                    if (proof.caf == null) {
                        proof.caf = document
                    }
                    binding.textViewProfileProofCafDocument.text = getString(R.string.picture_document_number, 1)
                    binding.linearLayoutProfileProofCafDocument.forceVisible()
                    binding.buttonProfileProofCaf.forceGone()
                }
                else -> Unit
            }

            // Any new document unchecks the certification switch. Its listener then reruns
            // validateForm, which greys the create button until the user certifies again.
            binding.switchMaterialProfileAllowanceCertification.isChecked = false
        } else {
            // Reached when the capture is cancelled or fails.
            showErrorMessage(R.string.an_error_occurred)
        }
    }

    /**
     * OpenDocument returns the chosen Uri, or null when the user backs out.
     */
    private val launchFilePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { result ->
        // No document was picked.
        if (result == null) return@registerForActivityResult

        val input = requireContext().contentResolver.openInputStream(result)
        // use closes the stream after reading. The whole file is loaded into memory before
        // encoding.
        val bytes = input?.use { it.readBytes() }
        val encodedContent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(bytes)
        } else {
            android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
        }

        val filename = result.getFilename(requireContext())
        // The extension is taken after the last dot, for example "scan.pdf" gives lastIndexOf 4
        // and "pdf". A name with no dot gives -1, so the whole name is used.
        val extension = filename.substring(filename.lastIndexOf(".") + 1)

        val document = Document(encodedContent, extension)

        when (requestedType) {
            ProofType.IDENTITY -> {
                // Same front-then-back order as the camera path, but the row shows the picked file
                // name instead of a numbered label.
                if (proof.identity.front == null) {
                    proof.identity.front = document
                    binding.textViewProfileProofIdDocument1.text = filename
                    binding.linearLayoutProfileProofIdDocument1.forceVisible()
                } else if (proof.identity.back == null) {
                    proof.identity.back = document
                    binding.textViewProfileProofIdDocument2.text = filename
                    binding.linearLayoutProfileProofIdDocument2.forceVisible()
                }

                if (proof.identity.front != null && proof.identity.back != null) {
                    binding.buttonProfileProofId.forceGone()
                }
            }
            ProofType.RESIDENCE -> {
                // The file name label is updated only when the slot was empty, so it keeps naming
                // the document that is actually stored.
                if (proof.residence == null) {
                    proof.residence = document
                    binding.textViewProfileProofResidenceDocument.text = filename
                }
                binding.linearLayoutProfileProofResidenceDocument.forceVisible()
                binding.buttonProfileProofResidence.forceGone()
            }
            ProofType.CAF -> {
                if (proof.caf == null) {
                    proof.caf = document
                    binding.textViewProfileProofCafDocument.text = filename
                }
                binding.linearLayoutProfileProofCafDocument.forceVisible()
                binding.buttonProfileProofCaf.forceGone()
            }
            else -> Unit
        }

        binding.switchMaterialProfileAllowanceCertification.isChecked = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens before the view exists, so proofAddViewModel is ready when
        // onViewCreated observes it.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setStatusBarColor(colors.primaryColor.darken)

        _binding = FragmentProfileProofAddBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(ViewToolbarBinding.bind(binding.root).toolbarDefault, getString(R.string.profile))

        // Setup ID.
        if (PreferencesManager.profileCreateRequiresId) {
            binding.textViewProfileProofId.forceVisible()

            // The first 2 picks the plural form and the second fills the count, so identity
            // accepts up to two files.
            binding.textViewProfileProofIdLegend.text = binding.textViewProfileProofIdLegend.resources.getQuantityString(R.plurals.max_files, 2, 2)
            binding.textViewProfileProofIdLegend.forceVisible()

            binding.buttonProfileProofId.setTextColor(colors.primaryColor.value)
            binding.buttonProfileProofId.backgroundColor(binding.buttonProfileProofId.context.getColorCompat(R.color.slightly_white))
            binding.buttonProfileProofId.iconTint = ColorStateList.valueOf(colors.primaryColor.value)
            binding.buttonProfileProofId.forceVisible()
            binding.buttonProfileProofId.setOnClickListener { showFilePicker(ProofType.IDENTITY) }

            // Clears the front slot and shows the add button again. Because the callbacks try
            // front first, the next identity document refills this slot even if the back is still
            // present.
            binding.imageButtonProfileProofIdDocument1.setOnClickListener {
                proof.identity.front = null
                binding.linearLayoutProfileProofIdDocument1.forceGone()
                binding.buttonProfileProofId.forceVisible()
                binding.switchMaterialProfileAllowanceCertification.isChecked = false
            }
            binding.imageButtonProfileProofIdDocument2.setOnClickListener {
                proof.identity.back = null
                binding.linearLayoutProfileProofIdDocument2.forceGone()
                binding.buttonProfileProofId.forceVisible()
                binding.switchMaterialProfileAllowanceCertification.isChecked = false
            }
        }

        // Setup residence.
        if (PreferencesManager.profileCreateRequiresResidence) {
            binding.textViewProfileProofResidence.forceVisible()

            // Residence accepts a single file, so the plural is resolved for 1.
            binding.textViewProfileProofResidenceLegend.text = binding.textViewProfileProofResidenceLegend.resources.getQuantityString(R.plurals.max_files, 1, 1)
            binding.textViewProfileProofResidenceLegend.forceVisible()

            binding.buttonProfileProofResidence.setTextColor(colors.primaryColor.value)
            binding.buttonProfileProofResidence.backgroundColor(binding.buttonProfileProofResidence.context.getColorCompat(R.color.slightly_white))
            binding.buttonProfileProofResidence.iconTint = ColorStateList.valueOf(colors.primaryColor.value)
            binding.buttonProfileProofResidence.forceVisible()
            binding.buttonProfileProofResidence.setOnClickListener { showFilePicker(ProofType.RESIDENCE) }

            // Clears the residence document so the add button can pick a replacement. The switch
            // is unchecked to force fresh certification.
            binding.imageButtonProfileProofResidenceDocument.setOnClickListener {
                proof.residence = null
                binding.linearLayoutProfileProofResidenceDocument.forceGone()
                binding.buttonProfileProofResidence.forceVisible()
                binding.switchMaterialProfileAllowanceCertification.isChecked = false
            }
        }

        // Setup CAF.
        if (PreferencesManager.profileCreateBenefitFromSocialPricing) {
            binding.textViewProfileProofCaf.forceVisible()

            // The CAF section also accepts a single file.
            binding.textViewProfileProofCafLegend.text = binding.textViewProfileProofCafLegend.resources.getQuantityString(R.plurals.max_files, 1, 1)
            binding.textViewProfileProofCafLegend.forceVisible()

            binding.buttonProfileProofCaf.setTextColor(colors.primaryColor.value)
            binding.buttonProfileProofCaf.backgroundColor(binding.buttonProfileProofCaf.context.getColorCompat(R.color.slightly_white))
            binding.buttonProfileProofCaf.iconTint = ColorStateList.valueOf(colors.primaryColor.value)
            binding.buttonProfileProofCaf.forceVisible()
            binding.buttonProfileProofCaf.setOnClickListener { showFilePicker(ProofType.CAF) }

            // Clears the CAF document and unchecks the switch, as with the other sections.
            binding.imageButtonProfileProofCafDocument.setOnClickListener {
                proof.caf = null
                binding.linearLayoutProfileProofCafDocument.forceGone()
                binding.buttonProfileProofCaf.forceVisible()
                binding.switchMaterialProfileAllowanceCertification.isChecked = false
            }
        }

        // Edit validation status when form is updated.
        binding.switchMaterialProfileAllowanceCertification.setOnCheckedChangeListener { _, _ -> validateForm() }

        // Setup create button.
        binding.buttonProfileProofCreate.backgroundColor(requireContext().getColorCompat(android.R.color.darker_gray))
        binding.buttonProfileProofCreate.setOnClickListener {
            // The form is checked again on click, so submission never relies on the colour shown.
            if (validateForm()) {
                // The dialog is hidden again in handleProfileCreationResult or handleFailure.
                showLoadingDialog()

                // Get data from profile.
                val address = Address(
                    number = PreferencesManager.profileCreateRoadNumber,
                    bisTer = PreferencesManager.profileCreateBisTer,
                    streetType = PreferencesManager.profileCreateStreetType,
                    roadName = PreferencesManager.profileCreateRoadName,
                    supplement = PreferencesManager.profileCreateSupplement,
                    postalCode = PreferencesManager.profileCreatePostalCode,
                    city = PreferencesManager.profileCreateCity
                )
                // The stored birth date must match day, month and four-digit year separated by
                // spaces, otherwise parse throws ParseException.
                val birthDate = SimpleDateFormat("dd MM yyyy", Locale.getDefault()).parse(PreferencesManager.profileCreateBirthDate)

                // Maps the stored enum name back to Civility. Any other stored string, including
                // an empty one, becomes Unknown.
                val partnerCivility = when (PreferencesManager.profileCreateCivility) {
                    Civility.Mr.name -> Civility.Mr
                    Civility.Mrs.name -> Civility.Mrs
                    else -> Civility.Unknown
                }

                // Only one identity page is sent: the front when present, otherwise the back.
                val identity = proof.identity.front ?: proof.identity.back
                proofAddViewModel.createProfile(
                    civility = partnerCivility,
                    lastName = PreferencesManager.profileCreateLastName,
                    firstName = PreferencesManager.profileCreateFirstName,
                    birthdate = birthDate,
                    phone = PreferencesManager.profileCreatePhone,
                    address = address,
                    identityFileExt = identity?.extension,
                    identityFileB64 = identity?.content,
                    residenceFileExt = proof.residence?.extension,
                    residenceFileB64 = proof.residence?.content,
                    cafFileExt = proof.caf?.extension,
                    cafFileB64 = proof.caf?.content,
                    cafAmount = if (PreferencesManager.profileCreateBenefitFromSocialPricing) PreferencesManager.profileCreateHouseholdAllowance.toInt() else 0
                )
            } else {
                showErrorMessage(R.string.verify_entries_try_again_later)
            }
        }

        // Results come back through LiveData. true leads to the preview screen, while false or a
        // failure shows the not-created snackbar.
        observe(proofAddViewModel.profileCreation, ::handleProfileCreationResult)
        observe(proofAddViewModel.failure, ::handleFailure)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Hides the loading dialog shown by the create button on both outcomes.
     */
    private fun handleProfileCreationResult(isCreated: Boolean) {
        hideLoadingDialog()
        if (isCreated) {
            navigateToPreview()
        } else {
            showErrorMessage(R.string.your_profile_has_not_been_created)
        }
    }

    /**
     * The failure may be null, so its code is read with a safe call before the dialog is hidden
     * and the error shown.
     */
    private fun handleFailure(failure: Failure?) {
        Log.e(this::class.java.name, "Fail: $failure")
        Log.e(this::class.java.name, "Unknown error code ${failure?.code}")
        hideLoadingDialog()
        showErrorMessage(R.string.your_profile_has_not_been_created)
    }

    /**
     * BindableFragment callbacks that this screen leaves empty.
     */
    override fun handleCardletFailedBeforeBind() {}
    override fun handleBindResult(result: Boolean) {}

    /**
     * Only READ_EXTERNAL_STORAGE is checked. showFilePicker uses the result to gate both the
     * camera and the file picker.
     */
    private fun hasStorageAccessPermission() = requireContext().permissionsGranted(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun navigateToPreview() {
        // Recomputes the age from the same stored birth date. Someone born 30 years and one day
        // ago gets 30, and one day short of 30 years gets 29, since yearsBetween counts whole
        // years only.
        val birthDate = SimpleDateFormat("dd MM yyyy", Locale.getDefault()).parse(PreferencesManager.profileCreateBirthDate)
        val years = Years.yearsBetween(DateTime(birthDate?.time), DateTime.now()).years

        // The preview replaces this screen in the same parent container without clearing the back
        // stack.
        parentFragmentManager.navigateTo(
                requireView().parentId(),
            ProfilePreviewFragment.newInstance(years)
        )
    }

    /**
     * The default -1 maps to the generic error text. Must be called while the view exists, as the
     * cast of view fails otherwise.
     */
    private fun showErrorMessage(@StringRes resource: Int = -1) {
        Snackbar.make(
            view as View,
            if (resource == -1) R.string.an_error_occurred else resource,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun showFilePicker(type: ProofType) {
        // The type is recorded before the permission check, so it is already set when the user
        // retries after granting access.
        requestedType = type

        if (hasStorageAccessPermission()) {
            val dialog = BottomSheetDialog(requireContext())
            dialog.setContentView(R.layout.dialog_load_proof)

            dialog.findViewById<MaterialButton>(R.id.button_dialog_load_proof_take_picture)?.apply {
                setTextColor(colors.primaryColor.contrast)
                iconTint = ColorStateList.valueOf(colors.primaryColor.contrast)
                backgroundColor(colors.primaryColor.value)
                setOnClickListener {
                    // A single fixed file in filesDir receives every capture, so each photo
                    // overwrites the last. This is harmless because the callback has already
                    // encoded the earlier photo into proof.
                    val file = File(dialog.context.filesDir, "documentPicture")

                    // The authority is the package name plus ".provider", which must match the
                    // FileProvider declared in the manifest, or getUriForFile throws.
                    capturedPhotoUri = FileProvider.getUriForFile(
                        dialog.context,
                        dialog.context.applicationContext.packageName + ".provider", file
                    )
                    launchCamera.launch(capturedPhotoUri)

                    dialog.dismiss()
                }
            }

            dialog.findViewById<MaterialButton>(R.id.button_dialog_load_proof_choose_file)?.apply {
                setTextColor(colors.primaryColor.contrast)
                iconTint = ColorStateList.valueOf(colors.primaryColor.contrast)
                backgroundColor(colors.primaryColor.value)
                setOnClickListener {
                    // The picker is limited to images and PDF files.
                    launchFilePicker.launch(arrayOf("image/*", "application/pdf"))

                    dialog.dismiss()
                }
            }

            dialog.show()
        } else {
            requestStorageAccessPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * The form is valid only when the switch is checked and every enabled section holds a
     * document. For identity, either page is enough: with only the back present, the identity
     * clause passes.
     */
    private fun validateForm(): Boolean {
        var isValid = binding.switchMaterialProfileAllowanceCertification.isChecked
        isValid = isValid && (!PreferencesManager.profileCreateRequiresId || (proof.identity.front != null || proof.identity.back != null))
        isValid = isValid && (!PreferencesManager.profileCreateRequiresResidence || proof.residence != null)
        isValid = isValid && (!PreferencesManager.profileCreateBenefitFromSocialPricing || proof.caf != null)

        binding.buttonProfileProofCreate.apply {
            if (isValid) {
                setTextColor(colors.primaryColor.contrast)
                backgroundColor(colors.primaryColor.value)
            } else {
                // An invalid form only greys the background. The text colour keeps whatever was
                // last set.
                backgroundColor(context.getColorCompat(android.R.color.darker_gray))
            }
        }

        return isValid
    }

    /**
     * Sections a document can be filed under. OTHER is the initial value of requestedType.
     */
    private enum class ProofType {
        IDENTITY, RESIDENCE, CAF, OTHER
    }

    companion object {
        const val TAG = "ProfileHouseholdAllowanceFragment"

        @JvmStatic
        fun newInstance() = ProofAddFragment()
    }
}
