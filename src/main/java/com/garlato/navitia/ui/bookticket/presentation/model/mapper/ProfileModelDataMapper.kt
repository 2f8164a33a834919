/*
 * Injectable mapper that builds a ProfileModel by copying age, giving the same result as
 * toProfileModel where a BaseDataMapper is expected.
 */
package com.garlato.navitia.ui.bookticket.presentation.model.mapper

import com.garlato.navitia.sdk.engine.toolbox.base.BaseDataMapper
import com.garlato.navitia.ui.bookticket.domain.ProfileDomain
import com.garlato.navitia.ui.bookticket.presentation.model.ProfileModel

import javax.inject.Inject

class ProfileModelDataMapper @Inject constructor() : BaseDataMapper<ProfileDomain, ProfileModel>() {
    override fun transform(entity: ProfileDomain) =
        ProfileModel(
            age = entity.age
        )
}
