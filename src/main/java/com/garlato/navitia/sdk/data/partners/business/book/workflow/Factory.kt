package com.garlato.navitia.sdk.data.partners.business.book.workflow
