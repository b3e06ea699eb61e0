package uk.co.veldarex.app.model.api.models;

/**
 * The "LocationFromIp" object of a live TV session reply. None of its values is read.
 */
public class LocationFromIp {
}
