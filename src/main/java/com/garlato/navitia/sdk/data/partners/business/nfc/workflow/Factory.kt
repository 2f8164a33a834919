package com.garlato.navitia.sdk.data.partners.business.nfc.workflow
