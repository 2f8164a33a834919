package com.garlato.navitia.sdk.data.partners.business.account.workflow
