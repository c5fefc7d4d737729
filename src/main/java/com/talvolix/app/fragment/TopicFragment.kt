package com.talvolix.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talvolix.app.adapter.TopicAdapter
import com.talvolix.app.databinding.FragmentTopicBinding
import com.talvolix.app.util.divider
import com.talvolix.app.viewmodel.TopicViewModel

/**
 * Bundle keys shared by newInstance and onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [TopicFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TopicFragment : Fragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private var _binding:FragmentTopicBinding?= null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private val vm: TopicViewModel by viewModels()
    /**
     * Held by the fragment, so one adapter is reused each time the view is recreated.
     */
    private val topicAdapter by lazy {
        TopicAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        _binding = FragmentTopicBinding.inflate(inflater, container, false)

        binding.apply {

            recyclerView.adapter = topicAdapter

            recyclerView.divider()
            // Runs on every view creation, so returning from the back stack fetches again.
            vm.getTopicData()
            // Bound to the view lifecycle, so the observer is removed in onDestroyView and does
            // not pile up.
            vm.data.observe(viewLifecycleOwner){ topicData->
                    topicAdapter.submitList(topicData)

            }

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may live on; the adapter it keeps
        // lets go of the old list first.
        binding.recyclerView.adapter = null
        _binding=null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TopicFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TopicFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
