package com.garlato.navitia.sdk.data.partners.business.ticket.workflow
