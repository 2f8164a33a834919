package com.calberio.menu.menu.licences

import androidx.lifecycle.ViewModel

class LicensesViewModel : ViewModel() {
    
    /**
     * Returns a new list on every call, in the order written here. Nothing sorts or filters it, so
     * the literal order is the order of the rows on screen. Because each call builds fresh
     * LicenseModel instances, a later submitList gets a new list object that is diffed against the
     * old one. To add a library, append a call to apacheLicense for an Apache 2.0 project, or a
     * LicenseModel with its own licenseHead for any other licence. The optional link and footer
     * fields are then left at their default of null.
     */
    fun getLicences(): List<LicenseModel> {
        // Entries built with the LicenseModel constructor set only licenseHead, so their
        // licenseLink and licenseFoot stay null. The row still underlines the licence-link view
        // and wires its click listener, and a click opens whatever text that view shows. Entries
        // built through apacheLicense carry all three licence fields. Being a data class, any two
        // entries with equal fields compare equal under equals.
        return listOf(
            apacheLicense(
                "AdapterDelegates",
                "Copyright 2015 Sam Taylor",
                "https://github.com/sockeqwe/AdapterDelegates"
            ),
            apacheLicense(
                "Firebase Android",
                "Copyright 2017 Google Inc",
                "https://github.com/firebase/firebase-android-sdk"
            ),
            apacheLicense(
                "Google Play services Plugins",
                "Copyright 2017 Google Inc",
                "https://github.com/google/play-services-plugins"
            ),
            apacheLicense(
                "Decorator",
                "Copyright 2020 Cabriole",
                "https://github.com/cabriole/Decorator"
            ),
            apacheLicense(
                "Gson",
                "Copyright 2008 Google Inc",
                "https://github.com/google/gson"
            ),
            LicenseModel(
                title = "JUnit",
                copyright = "Eclipse Public License - v 1.0",
                link = "https://github.com/junit-team/junit4",
                licenseHead = "THE ACCOMPANYING PROGRAM IS PROVIDED UNDER THE TERMS OF THIS ECLIPSE PUBLIC LICENSE (\"AGREEMENT\"). ANY USE, REPRODUCTION OR DISTRIBUTION OF THE PROGRAM CONSTITUTES RECIPIENT'S ACCEPTANCE OF THIS AGREEMENT."
            ),
            apacheLicense(
                "Koin",
                "Copyright 2017 Pierre LEROUX, Marc DURAND",
                "https://github.com/InsertKoinIO/koin"
            ),
            apacheLicense(
                "Kotlin",
                "Copyright 2010-2018 JetBrains s.r.o.",
                "https://github.com/JetBrains/kotlin"
            ),
            apacheLicense(
                "Mockk",
                "Copyright [2017] [github.com/mockk]",
                "https://github.com/mockk/mockk"
            ),
            apacheLicense(
                "Kotest",
                "Copyright [2016] [devuser1]",
                "https://github.com/kotest/kotest"
            ),
            apacheLicense(
                "Material Components for Android",
                "Copyright 2017 Google Inc",
                "https://github.com/material-components/material-components-android"
            ),
            apacheLicense(
                "Mixpanel",
                "Copyright 2018 Mixpanel, Inc.",
                "https://github.com/mixpanel/mixpanel-android"
            ),
            apacheLicense(
                "OkHttp",
                "Copyright 2013 Square, Inc.",
                "https://github.com/square/okhttp"
            ),
            apacheLicense(
                "Retrofit",
                "Copyright 2013 Square, Inc.",
                "https://github.com/square/retrofit"
            ),
            apacheLicense(
                "Timber",
                "Copyright 2013 Chris Morgan",
                "https://github.com/JakeWharton/timber"
            ),
            apacheLicense(
                "QRGen",
                "Copyright 2018 qrdev",
                "https://github.com/kenglxn/QRGen"
            ),
            apacheLicense(
                "COIL",
                "Copyright 2021 Coil Contributors",
                "https://github.com/coil-kt/coil"
            ),
            apacheLicense(
                "Lottie",
                "Copyright 2021 Lottie Contributors",
                "https://github.com/airbnb/lottie-android"
            ),
            apacheLicense(
                "Accompanist",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://github.com/google/accompanist"
            ),
            LicenseModel(
                title = "Gradle Play Publisher",
                copyright = "Copyright (c) 2014 Thomas Weber, Copyright (c) 2014 Jonas Keller, Copyright (c) 2018 Lucas Moreau",
                link = "https://github.com/Triple-T/gradle-play-publisher",
                licenseHead =   "You are hereby granted a non-exclusive, worldwide, royalty-free license to use, copy, modify, " +
                        "and distribute this software in source code or binary form for use in connection with the web services " +
                        "and APIs provided by Facebook.\n" +
                        "\n" +
                        "As with any software that integrates with the Facebook platform, your use of this software is subject to " +
                        "the Facebook Developer Principles and Policies [https://developers.facebook.com/policy/]. " +
                        "This copyright notice shall be included in all copies or substantial portions of the software.\n" +
                        "\n" +
                        "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED, INCLUDING BUT " +
                        "NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. " +
                        "IN NO EVENT SHALL THE AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER " +
                        "LIABILITY, WHETHER IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN " +
                        "CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE SOFTWARE.\n"
            ),
            apacheLicense(
                "Kotlinter",
                "Copyright 2021 gradledev",
                "https://github.com/jeremymailen/kotlinter-gradle"
            ),
            apacheLicense(
                "Store 4",
                "Copyright (c) 2019 Dropbox, Inc.",
                "https://github.com/dropbox/Store"
            ),
            apacheLicense(
                "Turbine",
                "Copyright 2018 Square, Inc.",
                "https://github.com/cashapp/turbine"
            ),
            apacheLicense(
                "Turbine",
                "Copyright 2018 Square, Inc.",
                "https://github.com/cashapp/turbine"
            ),
            apacheLicense(
                "AndroidX Core library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-core-release"
            ),
            apacheLicense(
                "AndroidX Compose library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-main/compose"
            ),
            apacheLicense(
                "AndroidX Annotation library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-annotation-release"
            ),
            apacheLicense(
                "AndroidX Palette library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/"
            ),
            apacheLicense(
                "AndroidX Exifinterface library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-exifinterface-release"
            ),
            apacheLicense(
                "AndroidX Dynamic animation library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/"
            ),
            apacheLicense(
                "AndroidX Media library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-media-release"
            ),
            apacheLicense(
                "AndroidX Arch library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-arch-core-release"
            ),
            apacheLicense(
                "AndroidX Fragment library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-fragment-release"
            ),
            apacheLicense(
                "AndroidX AppCompat library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-appcompat-release"
            ),
            apacheLicense(
                "AndroidX Activity library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-activity-release"
            ),
            apacheLicense(
                "AndroidX RecyclerView library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-recyclerview-release"
            ),
            apacheLicense(
                "AndroidX Preference library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/"
            ),
            apacheLicense(
                "AndroidX ConstraintLayout library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/"
            ),
            apacheLicense(
                "AndroidX SupportV4 library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/"
            ),
            apacheLicense(
                "AndroidX Lifecycle extensions library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release"
            ),
            apacheLicense(
                "AndroidX Lifecycle livedata library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release"
            ),
            apacheLicense(
                "AndroidX Lifecycle viewmodel library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release"
            ),
            apacheLicense(
                "AndroidX Room library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-room-release"
            ),
            apacheLicense(
                "AndroidX Test library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/"
            ),
            apacheLicense(
                "AndroidX Savedstate library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-savedstate-release"
            ),
            apacheLicense(
                "AndroidX Transition library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-transition-release"
            ),
            apacheLicense(
                "AndroidX Espresso library",
                "Copyright 2005-2011 The Android Open Source Project",
                "https://android.googlesource.com/platform/frameworks/support/"
            )
        )
    }

    private fun apacheLicense(title: String, copyright: String, link: String): LicenseModel {
        // The licence notice is split over three fields. licenseHead ends mid-sentence with "at",
        // the sentence goes on with the URL in licenseLink, and licenseFoot holds the rest. Each
        // literal piece keeps its trailing space, so the `+` joins do not run words together.
        return LicenseModel(
            title = title,
            copyright = copyright,
            link = link,
            licenseHead = "Licensed under the Apache License, Version 2.0 (the \"License\"); " +
                    "you may not use this file except in compliance with the License. You may obtain a copy " +
                    "of the License at",
            licenseLink = "https://www.apache.org/licenses/LICENSE-2.0",
            licenseFoot = "Unless required by applicable law or agreed to in writing, software " +
                    "distributed under the License is distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES " +
                    "OR CONDITIONS OF ANY KIND, either express or implied. See the License for the specific " +
                    "language governing permissions and limitations under the License."
        )
    }

    companion object
}
