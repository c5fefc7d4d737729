/*
 * Builds a screen of two image grids and a banner, each fed by a LiveData of GovermentViewModel.
 * onCreateView requests each data set and observes it with the view's lifecycle, passing new lists
 * to the grid adapters or rebuilding the banner. onDestroyView detaches the adapters and drops the
 * binding.
 */
package com.talvolix.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talvolix.app.adapter.GovermentAdapter
import com.talvolix.app.customclass.GridSpaceItemDecoration
import com.talvolix.app.databinding.GovermentFragmentBinding
import com.talvolix.app.http.dataloader.GlideImageLoader
import com.talvolix.app.util.PixelUtil
import com.talvolix.app.viewmodel.GovermentViewModel
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class GovermentFragment:Fragment() {
    private var _binding: GovermentFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Lazy adapters live as long as the fragment, so a recreated view reuses them with their last
     * list.
     */
    private val cityAdapter by lazy { GovermentAdapter() }
    private val streetAdapter by lazy { GovermentAdapter() }
    private val vm:GovermentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GovermentFragmentBinding.inflate(inflater, container, false)

        binding.rvCity.addItemDecoration(GridSpaceItemDecoration(4,PixelUtil.dp2px(16f), PixelUtil.dp2px(16f)))
        binding.rvStreet.addItemDecoration(GridSpaceItemDecoration(4,PixelUtil.dp2px(16f), PixelUtil.dp2px(16f)))

        binding.rvCity.adapter = cityAdapter
        binding.rvStreet.adapter = streetAdapter

        // Requests and observers are set up on each view creation. Observing with
        // viewLifecycleOwner removes the observers when the view is destroyed, so they never touch
        // a null binding.
        vm.getCityData()
        vm.cityData.observe(this.viewLifecycleOwner){
            cityAdapter.submitList(it)
        }

        vm.getStreetData()
        vm.streetData.observe(this.viewLifecycleOwner){
            streetAdapter.submitList(it)
        }

        vm.getBannerData()
        vm.bannerData.observe(this.viewLifecycleOwner){
            // Urls and titles are collected in the same order, so index i in both lists belongs to
            // the same banner item. The banner adapter is replaced on every emission.
            val bannerListUrl = ArrayList<String?>()
            val bannerListTitle = ArrayList<String?>()
            for(item in it){
                bannerListUrl.add(item.url)
                bannerListTitle.add(item.title)
            }
            binding.banner
                .setAdapter(GlideImageLoader(bannerListUrl, bannerListTitle))
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener(bannerListener) //轮播图片点击监听
                .start()

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters outlive the view, so they let go of the old lists before the binding goes.
        binding.rvCity.adapter = null
        binding.rvStreet.adapter = null
        _binding = null
    }

    private val bannerListener = OnBannerListener<String?>{ _, _ ->

    }
    companion object {
        fun newInstance() = GovermentFragment()
    }
}
