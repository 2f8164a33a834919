/*
 * Holds car rental data for a trip step: the rental station, the rental, a cost, indications, a
 * start point and a list of actions, each set and read through plain accessors. Of these, only the
 * indications affect timeline behaviour, since they decide whether intermediate steps exist.
 */
package com.is.android.domain.trip.results.step;

import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRental;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRentalStation;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

public class CarRentalStep extends Step {
    private int cost;
    private CarRentalStation carRentalStation;
    private CarRental carRental;
    /**
     * Set through setIndications. A null list and an empty list both mean the step has no
     * intermediate steps.
     */
    private List<Indication> indications;
    private StopPoint startPoint;
    private List<ActionResponse> actions;


    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public CarRentalStation getCarRentalStation() {
        return carRentalStation;
    }

    public void setCarRentalStation(CarRentalStation carRentalStation) {
        this.carRentalStation = carRentalStation;
    }

    public CarRental getCarRental() {
        return carRental;
    }

    public void setCarRental(CarRental carRental) {
        this.carRental = carRental;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }

    public boolean hasTimelineIntermediateSteps() {
        // Null is tested first so isEmpty is never called on a missing list. One or more
        // indications gives true.
        return getIndications() != null && !getIndications().isEmpty();
    }


    public StopPoint getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(StopPoint startPoint) {
        this.startPoint = startPoint;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }
}
