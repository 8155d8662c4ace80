/*
 * Inflates main-screen layouts with the injected layout inflater, as plain views parented for
 * layout params, as cards nested in one of three wrapper layouts, or as menus. The wrapper path
 * inflates the wrapper binding, inflates the requested layout into its inner card container, sets
 * that layout's height, and returns both the wrapper root and the inner view.
 */
package dk.pelvezo.androidbooking.gui.view.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.databinding.MainCardWrapperBinding
import dk.pelvezo.androidbooking.databinding.MainCardWrapperFullscreenBinding
import dk.pelvezo.androidbooking.databinding.MainCardWrapperScrollableBinding
import dk.pelvezo.androidbooking.extensions.inflate
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey

class DefaultCardViewInflater(
    app: ViewModelComponent,
    override val cardViewContainer: ViewGroup,
    override val fullscreenCardViewContainer: ViewGroup,
    override val headerViewContainer: ViewGroup,
    override val menuViewContainer: ViewGroup,

    private val layoutInflater: LayoutInflater = app.layoutInflater
) : CardViewInflater {
    override fun inflate(screenKey: MainScreenKey, layoutId: Int): View {
        // Header screens take layout params from the header container, and every other key takes
        // them from the card container; passing false leaves attaching the view to the caller.
        val containerViewGroup: ViewGroup = if( screenKey is MainHeaderScreen ) headerViewContainer else cardViewContainer
        return layoutInflater.inflate( layoutId, containerViewGroup, false )
    }

    override fun inflateMainWithCardWrapper(layoutId: Int, cardType: CardWrapperType): ViewWithRoot {
        // Each branch pairs the wrapper root and inner card container with a height: wrap content
        // for both card kinds, match parent for full screen.
        val wrapperBinding = when(cardType) {
            CardWrapperType.Card -> MainCardWrapperBinding.inflate(layoutInflater)
                .let { ViewWithRoot(it.root, it.mainCardComponent) to LayoutParams.WRAP_CONTENT }
            CardWrapperType.ScrollableCard -> MainCardWrapperScrollableBinding.inflate(layoutInflater)
                .let { ViewWithRoot(it.root, it.mainCardComponent) to LayoutParams.WRAP_CONTENT }
            CardWrapperType.FullScreen -> MainCardWrapperFullscreenBinding.inflate(layoutInflater)
                .let { ViewWithRoot(it.root, it.mainCardComponent) to LayoutParams.MATCH_PARENT }
        }

        val (cardWrapperBindingViewWithRoot, layoutParamHeight) = wrapperBinding

        // The layout is inflated against the inner card container so it gets that container's
        // layout params, then added to it, and its height is then overwritten with the wrapper's
        // value.
        return cardWrapperBindingViewWithRoot.innerCard
            .let {
                (layoutInflater.inflate(layoutId, it, false) as ViewGroup)
                    .also { innerCardViewGroup -> it.addView( innerCardViewGroup ) }
            }
            .apply { layoutParams.height = layoutParamHeight }
            .let { ViewWithRoot( cardWrapperBindingViewWithRoot.root, it ) }
    }

    override fun inflateMenu(layoutId: Int): ViewGroup {
        return layoutInflater.inflate(layoutId) as ViewGroup
    }
}
