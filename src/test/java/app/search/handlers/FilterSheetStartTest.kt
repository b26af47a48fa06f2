package app.search.handlers

import com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter sheet opens on the search's filter values, sorted and counted per group, and opens empty on none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterSheetStartTest {

    @Test
    fun valuesAreSortedWithoutCaseOrLeadingSlashBlanksDroppedAndPicksCounted() {
        val selection = FilterSelection(
            linkedMapOf(
                "Domain" to listOf(
                    FilterSelectionItem("zeta.org", "zeta.org", false),
                    FilterSelectionItem("/Alpha.com", "Alpha.com", true),
                    FilterSelectionItem("", "(none)", false),
                    FilterSelectionItem("beta.net", "beta.net", true),
                ),
                "Feed" to listOf(FilterSelectionItem("Daily", "Daily", false)),
            ),
        ) { }
        val viewModel = SearchFilterSelectionViewModel()

        runBlocking { viewModel.startSearchFilter(selection) }

        val state = viewModel.state.value as SearchFilterSelectionViewModel.ViewState.Content
        assertEquals(listOf("/Alpha.com", "beta.net", "zeta.org"), state.itemsDictionary["Domain"]!!.map { it.name })
        assertEquals(listOf(true, true, false), state.itemsDictionary["Domain"]!!.map { it.isSelected })
        assertEquals(mapOf("Domain" to "2", "Feed" to "0"), state.selectedCountMap)
        assertEquals("Domain", state.selectedOption)
    }

    @Test
    fun aSearchWithNoFilterValuesOpensAnEmptySheet() {
        val viewModel = SearchFilterSelectionViewModel()

        runBlocking { viewModel.startSearchFilter(FilterSelection(linkedMapOf("Domain" to emptyList(), "Feed" to emptyList())) { }) }

        val state = viewModel.state.value as SearchFilterSelectionViewModel.ViewState.Content
        assertEquals(mapOf("Domain" to "0", "Feed" to "0"), state.selectedCountMap)
        assertEquals("", state.selectedOption)
    }
}
