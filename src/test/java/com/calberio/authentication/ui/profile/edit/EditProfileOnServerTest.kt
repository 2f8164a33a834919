/*
 * Drives the profile edit and password view models against the server after start signs in the
 * first seeded user, then checks the server's records or signs in again. The two image tests
 * instead run the picker callback and the compressFile extension directly on files in the app's
 * cache directory. Results are awaited with idleUntil and idleUntilSignedInUser on flags set by
 * observers.
 */
package com.calberio.authentication.ui.profile.edit

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.koin.AuthenticationServiceModules
import com.calberio.core.util.coil.compressFile
import com.calberio.core.util.imagepicker.ImageOperationCallback
import com.calberio.core.util.imagepicker.ImagePickerTarget
import com.calberio.core.utilities.result.Result
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.koin.idleUntil
import com.`is`.android.koin.idleUntilSignedInUser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn

/**
 * Editing the signed-in user's profile: the form shows the account's profile, and the changed name is sent to the
 * account server and kept as the user's; changing the password.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileOnServerTest {

    private lateinit var standIn: BackendStandIn
    /**
     * Read on each use, so it always sees the Koin context of the current test.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        standIn = startAppAgainstStandIn(*AuthenticationServiceModules().koinModules().toTypedArray())
        val user = standIn.network.users.first()
        runBlocking { koin.get<LoginUserUseCase>()(user.email, user.password, null) }
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theChangedNameIsSentAndBecomesTheUsers() {
        val edit = koin.get<EditUserProfileViewModel>()
        var left = false
        edit.leaveEditViewEvent.observeForever { left = true }

        // The profile screen, from which the edit opens, has read the signed-in user.
        idleUntilSignedInUser { it != null }
        // The profile is fetched only once the signed-in user is loaded, matching the order in
        // which the screens open.
        edit.fetchProfile()
        idleUntil { edit.currentUser != null }
        // The form must show the server's email and both names before anything is edited.
        assertEquals(listOf("ada@example.org", "Ada", "Lovelace"), listOf(edit.form.email.data, edit.form.firstName.data, edit.form.lastName.data))

        edit.form.firstName.data = "Augusta Ada"
        edit.update()
        // leaveEditViewEvent fires once the update has finished, and only then is the server
        // record checked.
        idleUntil { left }

        assertEquals("Augusta Ada", standIn.network.users.first().firstName)
        // The profile screen, back from the edit, shows the new name.
        idleUntilSignedInUser { it?.firstName == "Augusta Ada" }
    }

    @Test
    fun aNewPasswordIsTakenOnlyWithTheCurrentOneAndThenSignsIn() {
        val change = koin.get<com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel>()
        var changed = false
        change.passwordChangedEvent.observeForever { changed = true }
        val user = standIn.network.users.first()

        // The new password and its confirmation match, so the only thing that can be refused is
        // the current password.
        change.form.oldPassword.data = "not-the-password"
        change.form.newPassword.data = "second-river-pass"
        change.form.confirmPassword.data = "second-river-pass"
        change.change()
        idleUntil { change.errorMessage.value != null }
        assertEquals(com.calberio.core.R.string.user_profile_password_current_error, change.errorMessage.value!!.message)

        change.form.oldPassword.data = user.password
        change.change()
        // The same form is sent again with only the current password corrected.
        idleUntil { changed }

        // A fresh login with the new password succeeding shows that the server stored it.
        assertEquals(Result.Success(Unit), runBlocking { koin.get<LoginUserUseCase>()(user.email, "second-river-pass", null) })
    }

    /** A photo picked from the gallery (a content Uri, no file path) comes back resized to a caller that asks for a Uri. */
    @Test
    fun aGalleryPhotoComesBackResizedAsAUri() {
        // Holds either the returned Uri or a Throwable; onFailure stores a new Exception when e is
        // null, so the wait below still ends.
        var picked: Any? = null
        val callback = object : ImageOperationCallback<Uri> {
            override fun onSuccess(bitmap: Uri) { picked = bitmap }
            override fun onFailure(e: Throwable?) { picked = e ?: Exception() }
        }
        val photo = BitmapDrawable(RuntimeEnvironment.getApplication().resources, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        // The source is a content Uri with no file path, and the drawable is handed straight to
        // onSuccess.
        ImagePickerTarget(callback, 100, Uri.parse("content://media/external/images/media/42")).onSuccess(photo)
        idleUntil { picked != null }
        // The value of picked is the assertion message, so a stored failure is shown if the check
        // fails; the result must be a Uri whose path is a non-empty file.
        assertTrue(picked.toString(), (picked as? Uri)?.path?.let { File(it).length() > 0 } == true)
    }

    /** A photo compressed with its original to be deleted leaves only the compressed copy. */
    @Test
    fun aPhotoCompressedWithoutItsOriginalDeletesIt() {
        val app = RuntimeEnvironment.getApplication()
        val original = File(app.cacheDir, "photo.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the written file.
        original.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val compressed = Uri.fromFile(original).compressFile(app, 1_000_000, deleteOriginal = true)
        assertTrue(compressed.toString(), compressed is Result.Success)
        // With deleteOriginal set, a successful compression must leave the source file deleted.
        assertFalse(original.exists())
    }
}
