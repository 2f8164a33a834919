/*
 * The Jackson annotations set a property order and skip nulls, but the class declares no
 * properties for them to act on.
 */
package com.calberio.instantbase.model.trip.results.pathinfo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"options",
	"tollcosts",
	"origin",
	"cost",
	"rscost",
	"rsmaxcost",
	"rscoststep",
	"currency",
	"traffic"
})
public class RoadInfos {

}
