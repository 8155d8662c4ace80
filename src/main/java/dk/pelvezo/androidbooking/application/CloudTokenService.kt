/*
 * Holds the current cloud push token and publishes its changes.
 */
package dk.pelvezo.androidbooking.application

import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher

interface CloudTokenService {

    var cloudToken: String?

    val cloudTokenUpdates: FlowPublisher<String?>

}
