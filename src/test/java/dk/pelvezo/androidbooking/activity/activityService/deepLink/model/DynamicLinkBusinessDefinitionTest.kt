package dk.pelvezo.androidbooking.activity.activityService.deepLink.model

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A /business deep link hands its association code, name and e-mail on; the first of a repeated key wins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicLinkBusinessDefinitionTest {

    @Test
    fun readsTheFirstValueOfEachKeyAndNullForAbsentOnes() {
        val uri = Uri.parse("https://app.taxi-booking.example/business?associationCode=A1&associationCode=B2&name=Firm")
        assertEquals(DynamicLinkBusinessData("A1", "Firm", null), DynamicLinkBusinessDefinition.parse(uri))
    }
}
