/*
 * Fragment that shows one of two looks: a type of 0 uses the species color and icon, and any other
 * value uses the individual ones. newInstance stores the type in the arguments bundle, onCreate
 * reads it back into type, and initViews applies the background and image for it.
 */
package com.garsavan.pokemondata.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.garsavan.pokemondata.R
import com.tydic.baselibrary.fragment.BaseFragment

class ToggleFragment:BaseFragment() {
    private var type = 0

    companion object {
        /**
         * 0 种族 1 个体
         */
        @JvmStatic
        fun newInstance(type: Int): ToggleFragment {
            val fragment = ToggleFragment()
            val bundle = Bundle()
            bundle.apply {
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews(view: View?) {
        // A null view leaves the styling unapplied.
        view?.run {
            // getColor here is the Resources method that takes only a color id.
            setBackgroundColor(resources.getColor(if (type == 0) R.color.colorSpecies else R.color.colorIndividual) )
            val iv = findViewById<ImageView>(R.id.ivToggle)
            iv.setImageResource(if (type == 0) R.drawable.ic_species_yellow else R.drawable.ic_individual_yellow)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_toggle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = arguments
        // Without arguments, or without the key, type stays 0, the species look.
        if (arg != null) type = arg.getInt("type")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
