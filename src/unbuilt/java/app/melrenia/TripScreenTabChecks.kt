// Cut from app/melrenia/TripScreen.kt (built: the trip computer's tabs): the end of the tab form,
// the tab template builder's own checks inlined on its obfuscated fields (allowed tab content
// classes, tab count, unique ids, active id, header action). The built form calls
// TabTemplate.Builder's setters and build(), which make the same checks: a second copy of library
// code, stays out.
package app.melrenia

                val a0Builder = a0_2()
                // Tab contents accept only certain template classes; checking here fails with the
                // class name instead of an unclear error later.
                require(y.i_2.b.a.contains(uiNode.javaClass)) { "Type is not allowed in tabs: " + uiNode.javaClass.simpleName }
                a0Builder.a = uiNode
                builder.d = TabContents(a0Builder)
                y.b_2.p.a(listOf(Action.APP_ICON))
                builder.b = Action.APP_ICON

                // Same checks the tab template builder performs before building
                val hasTabs = (builder.d != null) && !builder.c.isEmpty()
                
                check(hasTabs) { "Template is not in a loading state but does not contain tabs or tab contents" }

                check(!(hasTabs && (builder.e == null))) { "Template requires setting content ID for the active tab when not in Loading state" }
                
                if (hasTabs && builder.e != null) {
                    // The tab count must stay within the car's allowed range; three tabs are
                    // added, so a smaller maximum would fail at this point.
                    val capacity = y.j.c
                    val size = builder.c.size
                    val minTabs = capacity.b
                    require(size >= minTabs) { "There must be at least $minTabs tab(s) added, but only found ${builder.c.size}" }
                    val maxTabs = capacity.a
                    require(builder.c.size <= maxTabs) { "There cannot be more than $maxTabs tabs added, found ${builder.c.size}" }
                    
                    val ids = HashSet<String>()
                    var matchingFound = false
                    for (t in builder.c) {
                        val id = (t as Tab).contentId
                        if (builder.e == id) {
                            matchingFound = true
                        }
                        // Tab IDs must be unique; a repeated ID fails as soon as it is seen,
                        // before the active-ID match is checked.
                        require(ids.add(id)) { "Found duplicate tab ID: $id. Each tab must have a unique ID." }
                    }
                    require(matchingFound) { "There is no tab with content ID matching the active tab content ID set on the template" }
                }

                require(builder.b != null) { "Template requires a Header Action of TYPE_APP_ICON when not in Loading state" }
                
                return TabTemplate(builder)
            }
        }
    }
}
