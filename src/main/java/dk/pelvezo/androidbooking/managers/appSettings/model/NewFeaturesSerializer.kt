/*
 * Binds EnumIgnoreUnknownSerializer to SeenFeature, passing it every entry and
 * NEW_UNSUPPORTED_TYPE as its second argument.
 */
package dk.pelvezo.androidbooking.managers.appSettings.model

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object NewFeaturesSerializer : EnumIgnoreUnknownSerializer<SeenFeature>(SeenFeature.entries, SeenFeature.NEW_UNSUPPORTED_TYPE)
