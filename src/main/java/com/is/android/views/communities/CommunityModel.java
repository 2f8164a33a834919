/*
 * Pairs one community with the ride-sharing user, so a list row can tell whether that user belongs
 * to it. The static check asks only whether the user belongs to any community.
 */
package com.is.android.views.communities;

import com.calberio.instantbase.model.communities.Community;
import com.calberio.model.authentication.data.user.UserInfo;

public class CommunityModel {
    private Community community;
    private UserInfo.RideSharing user;

    public CommunityModel(Community community, UserInfo.RideSharing user) {
        this.community = community;
        this.user = user;
    }

    public static boolean userHasCommunity(UserInfo.RideSharing rideSharingUser) {
        // A null user, a null id and an empty id all count as having no community.
        return rideSharingUser != null && rideSharingUser.getCommunityId() != null && !rideSharingUser.getCommunityId().isEmpty();
    }

    public Community getCommunity() {
        return community;
    }

    public UserInfo.RideSharing getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "CommunityModel{" +
                "community=" + community +
                ", user=" + user +
                '}';
    }

    public boolean userHasThisCommunity() {
        if (community == null) {
            return false;
        }
        if (user == null) {
            return false;
        }
        if (user.getCommunityId() == null) {
            return false;
        }
        // The ids are compared ignoring case, so "ABC" matches "abc". A null community id makes
        // equalsIgnoreCase return false.
        return user.getCommunityId().equalsIgnoreCase(community.getId());
    }
}
