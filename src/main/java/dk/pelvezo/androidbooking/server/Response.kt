/*
 * Named HTTP status codes used by ErrorConfiguration; statuses missing here appear there as plain
 * numbers.
 */
package dk.pelvezo.androidbooking.server

object Response {
  object Status {
    const val BAD_REQUEST          : Int = 400
    const val FORBIDDEN            : Int = 403
    const val NOT_ACCEPTABLE       : Int = 406
    const val PRECONDITION_FAILED  : Int = 412
    const val EXPECTATION_FAILED   : Int = 417
  }
}
