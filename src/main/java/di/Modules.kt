/*
 * Koin modules: a view model factory for MainViewModel and one shared AppUtilsHelper.
 */
package di

import characters.MainViewModel
import common.utils.AppUtilsHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    viewModel { MainViewModel() }
}

val commonModule = module {
    single { AppUtilsHelper() }
}
