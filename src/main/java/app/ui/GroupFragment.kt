/*
 * Shows a pull-to-refresh list in a fragment. onCreateView inflates the binding and onDestroyView
 * clears it, so the binding!! reads only hold between those two calls. In between, onViewCreated
 * tints the views, builds a ForumListAdapter from two SearchResultHandler instances, attaches the
 * refresh listener and launches loadCircles in lifecycleScope.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ThemeColors
import app.ui.listener.RefreshListener
import cn.velbedex.databinding.FragmentGroupBinding
import kotlinx.coroutines.launch

class GroupFragment : Fragment() {

    var binding: FragmentGroupBinding? = null
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ForumListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeColors.applyThemeTints(binding!!.root)
        adapter = ForumListAdapter(
            SearchResultHandler(this, 0),
            SearchResultHandler(this, 1)
        )
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = adapter
        binding!!.refresh.setOnRefreshListener(RefreshListener(25, this))
        lifecycleScope.launch { loadCircles() }
    }
}
