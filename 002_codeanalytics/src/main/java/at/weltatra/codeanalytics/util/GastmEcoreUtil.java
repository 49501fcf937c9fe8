package at.weltatra.codeanalytics.util;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ProgramScope;
import at.weltatra.codeanalytics.gastm.Project;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.SegmentSequence;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Utility class to provide additional features to EMF's EObject APIs relative to GASTM
 *
 */
public class GastmEcoreUtil {
	public static final String SAVE_OPTION_GASTM_TEMPORARY_SAVE = "gastm.temporary.save";

	public static final String DEFAULT_GASTM_CONTENT_TYPE = "gastm";

	protected static final String SEG_DELIMITER = "/";
	protected static final String FEATURE_PREFIX = "@";
	protected static final String MULTI_INST_SEPARATOR = ".";

	/**
	 * A subclass of {@link EcoreUtil.CrossReferencer} that allows to recognize dangling cross
	 * references between EObject elements of a given resource set. Use
	 * {@link #findDanglingCrossReferences()} to perform the cross referencing and
	 * query for such cross references.
	 *
	 * Once a dangling cross reference is detected, the user can reattach the EObject of the
	 * cross reference to solve the referential integrity problem.
	 *
	 * Example of usage:
	 * <pre>
	 * <code>
	 * // ...obtain somehow a resource res
	 * GastmEcoreUtil.DanglingCrossReferencer danglingCrossRef =
	 * 		new GastmEcoreUtil.DanglingCrossReferencer(res.getResourceSet());
	 * // get all dangling cross references
	 * Map<EObject, Collection<Setting>> danglingMap = danglingCrossRef.findDanglingCrossReferences();
	 * // there are dangling cross references
	 * if( !danglingMap.isEmpty() ) {
	 * 	// handle the dangling cross references
	 * }
	 * </code>
	 * </pre>
	 *
	 *
	 */
	public static class DanglingCrossReferencer extends EcoreUtil.CrossReferencer {
		private static final long serialVersionUID = -4412325958263968918L;

		/**
		 * Constructs a new dangling object cross referencer in the given resource set.
		 *
		 * @param resourceSet the resource set.
		 */
		public DanglingCrossReferencer(ResourceSet resourceSet) {
			super(resourceSet);
		}

		@Override
		protected boolean crossReference(EObject eObject, EReference eReference, EObject crossReferencedEObject) {
			/*
			 * implements one of the dangling external cross reference cases described in
			 * EcoreUtil.findDanglingHREFs()
			 */
			return crossReferencedEObject.eResource() == null && !crossReferencedEObject.eIsProxy()
					&& !eReference.isTransient();
		}

		/**
		 * Performs the cross referencing and returns all dangling EObject/dangling
		 * EReference pairs that are captured by this cross referencer.
		 *
		 * @return a map from all dangling EObjects to cross referencing EReferences of
		 *         other EObjects.
		 */
		public Map<EObject, Collection<EStructuralFeature.Setting>> findDanglingCrossReferences() {
			// The crossReference() call fills this map and done() ends the traversal. The returned
			// map is this referencer itself, not a copy.
			crossReference();
			done();
			return this;
		}
	}

	/**
	 * Converts a list of {@link Resource} diagnostics into a single formatted string.
	 *
	 * @param issueList the list of Resource issues to represent into a string form
	 * @return a string containing the formatted information contained in the issues
	 */
	public static String convertResourceDiagnosticsToString(List<Resource.Diagnostic> issueList) {
		Objects.requireNonNull(issueList, "Require a non null list of Diagnostic items");

		return IntStream.range(0, issueList.size()).mapToObj(index -> {
			Resource.Diagnostic diagnostic = issueList.get(index);
			return String.format(" %d: %s at line %d, column %d", index, diagnostic.getMessage(), diagnostic.getLine(),
					diagnostic.getColumn());
		}).collect(Collectors.joining("\n  "));
	}

	/**
	 * Loads a previously saved GASTM (XML) file into a {@link Resource} object
	 *
	 * @param filename the name of the file to load
	 * @param loadOptions optional load options
	 *
	 * @return the load resource object
	 * @throws IOException if the loading operation causes an error
	 */
	public static Resource loadGastResource(String filename, Map<Object, Object> loadOptions) throws IOException {
		Map<Object, Object> options = new HashMap<>();

		// A null map means the defaults below are used, but an empty non-null map means no options
		// at all. Pass null, not an empty map, to get dangling-href recording and extended
		// metadata.
		if (loadOptions != null && !loadOptions.isEmpty()) {
			options.putAll(loadOptions);
		} else if (loadOptions == null) {
			options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_RECORD);
			options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		}

		ResourceSet rset = createGastmResourceSet(DEFAULT_GASTM_CONTENT_TYPE);
		Resource eResource = rset.createResource(URI.createURI(filename), DEFAULT_GASTM_CONTENT_TYPE);
		eResource.load(options);

		// Any load error aborts with InvalidObjectException, even when contents were loaded.
		if (!eResource.getErrors().isEmpty()) {
			String errStr = String.format("%s", eResource.getErrors().stream().map(Object::toString)
					.collect(Collectors.joining("\n\t", "***\n Resource LOAD Errors:\n\t", "\n***")));
			throw new InvalidObjectException(
					String.format("Loading EMF resource from file %s caused errors: %s", filename, errStr));
		}

		// Only the first root is checked for being a GASTMObject; any further roots are not
		// inspected.
		if (!eResource.getContents().isEmpty() && eResource.getContents().get(0) instanceof GASTMObject)
			return eResource;
		else if (eResource.getContents().isEmpty()) {
			throw new InvalidObjectException("No object loaded from file " + eResource.getURI());
		} else
			throw new InvalidObjectException("Object is not a GASTM object: " + eResource.getContents().get(0));
	}

	/**
	 * Saves the given resource object to the the GASTM file system path
	 *
	 * @param res the Gastm {@link Resource}
	 * @param path the target file system path of the save
	 * @param saveOptions specific save options
	 * @return {@code true} if the save produced no resource errors
	 *
	 * @throws IOException if an error occurs during save operation
	 */
	public static boolean saveGastResource(Resource res, String path, Map<Object, Object> saveOptions)
			throws IOException {
		Objects.requireNonNull(res, "specify a non null resource");

		Map<Object, Object> options = new HashMap<>();
		// Same rule as loading: null selects getDefaultResourceLoadSaveOptions(), while an empty
		// map saves with no options.
		if (saveOptions != null && !saveOptions.isEmpty()) {
			options.putAll(saveOptions);
		} else if (saveOptions == null) {
			options.putAll(getDefaultResourceLoadSaveOptions());
		}

		if (path == null || path.isEmpty()) {
			// With no target path, the resource URI's string form is used as the file system path.
			path = "" + res.getURI();
		}

		Object tempSave = options.get(SAVE_OPTION_GASTM_TEMPORARY_SAVE);
		String boolEx = tempSave != null ? tempSave.toString() : "false";

		// When the temporary-save option's string form equals "true" in any case, the file is
		// opened with DELETE_ON_CLOSE and disappears once the stream closes at the end of the try
		// block. Otherwise WRITE is used, and CREATE plus TRUNCATE_EXISTING overwrite any earlier
		// content.
		try (OutputStream out = Files.newOutputStream(Paths.get(path), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING,
				"TRUE".equalsIgnoreCase(boolEx) ? StandardOpenOption.DELETE_ON_CLOSE : StandardOpenOption.WRITE)) {
			res.save(out, options);
		}

		// Errors recorded on the resource during save yield false, while I/O failures propagate as
		// IOException.
		return res.getErrors().isEmpty();
	}

	/**
	 *
	 * @return a map of default load/save resource options
	 */
	public static Map<Object, Object> getDefaultResourceLoadSaveOptions() {
		Map<Object, Object> options = new HashMap<>();

		options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_RECORD);
		options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);

		return options;
	}

	/**
	 *
	 * @return a map of default load resource options for temporary save of the resource to the file system
	 */
	public static Map<Object, Object> getTempSaveOptions() {
		// getDefaultResourceLoadSaveOptions() returns a new map on each call, so adding the
		// temporary flag does not change later defaults.
		Map<Object, Object> options = GastmEcoreUtil.getDefaultResourceLoadSaveOptions();
		options.put(SAVE_OPTION_GASTM_TEMPORARY_SAVE, Boolean.TRUE);
		return options;
	}

	/**
	 * Creates a new instance of {@link CompilationUnit} with specified name (and optionally owning {@link Project})
	 *
	 * @param project optional project to add the new compilation unit into
	 * @param name the name of the compilation unit
	 * @param language the text representing the compiler language name. For now this field is free form.
	 *
	 * @return the compilation unit instance already initialized
	 */
	public static CompilationUnit createGastmCompilationUnit(Project project, String name, String language) {
		CompilationUnit compilationUnit = GastmFactory.eINSTANCE.createCompilationUnit();
		ProgramScope unitScope = GastmFactory.eINSTANCE.createProgramScope();

		compilationUnit.setLanguage(language);
		compilationUnit.setOpensScope(unitScope);
		compilationUnit.setPath(name);

		if (project != null) {
			project.getFiles().add(compilationUnit);
			// The unit's scope is linked as a child only when the project already has an outer
			// scope; otherwise the unit is added to files alone.
			if (project.getOuterScope() != null) {
				project.getOuterScope().getChildScope().add(compilationUnit.getOpensScope());
			}
		}
		return compilationUnit;
	}

	/**
	 * Utility method to register the Gastm meta-model packages into the EMF subsystem registry.
	 *
	 * @return true if at least one package was newly registered
	 */
	public static boolean registerGastmEcorePackages() {
		boolean registered = false;
		// Each package is registered only if its URI is still unbound, so an existing registration
		// is never replaced.
		if(EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/gastm.ecore") == null) {
			EPackage.Registry.INSTANCE.put("http:///at/weltatra/codeanalytics/gastm.ecore", GastmPackage.eINSTANCE);
			registered = true;
		}
		if(EPackage.Registry.INSTANCE.getEPackage("http:///at/weltatra/codeanalytics/sastm.ecore") == null) {
			EPackage.Registry.INSTANCE.put("http:///at/weltatra/codeanalytics/sastm.ecore", SASTMPackage.eINSTANCE);
			registered = true;
		}
		return registered;
	}


	/**
	 * Creates a new initialized {@link ResourceSet} for loading/saving a GASTM
	 * resource object.
	 *
	 * @param contentType default content type for resources created inside the resource set.
	 *
	 * @return an initialized GASTM-compatible {@link ResourceSet }
	 */
	public static ResourceSet createGastmResourceSet(String contentType) {
		// The XML type package is registered globally only once, the first time it is found
		// missing.
		if(EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI) == null) {
			EPackage.Registry.INSTANCE.put(XMLTypePackage.eNS_URI, XMLTypePackage.eINSTANCE );
		}

		return createGastmResourceSet(contentType, new XMIResourceFactoryImpl());
	}

	/**
	 * Creates a new instance of GASTM resource set bootstrapping it with
	 * the given contentType and using the provided {@link Resource.Factory}
	 * instance as one of the factories that can produce Resource objects for
	 * the GASTM content type.
	 *
	 * @param contentType default content type for resources created inside the resource set.
	 * @param resourceFactory a non null {@link Resource.Factory} to be registered for the
	 *                        given GASTM content type.
	 *
	 * @return an initialized GASTM-compatible {@link ResourceSet }
	 */
	public static ResourceSet createGastmResourceSet(String contentType, Resource.Factory resourceFactory) {
		Objects.requireNonNull(resourceFactory, "You need to specify a non-null resource factory");

		registerGastmEcorePackages();

		String cType = contentType;
		// A null or empty content type falls back to "gastm".
		if (cType == null || cType.isEmpty()) {
			cType = DEFAULT_GASTM_CONTENT_TYPE;
		}

		ResourceSet resultResourceSet = createResourceSet();
		// The factory is registered only in this resource set's local registry, so the global
		// factory registry is left untouched.
		resultResourceSet.getResourceFactoryRegistry().getContentTypeToFactoryMap().put(cType, resourceFactory);

		return resultResourceSet;
	}

	/**
	 * Resolves a path to obtain the corresponding ECore object inside the tree rooted in the
	 * given EObject root.
	 *
	 * The format of the path expression is the following:
	 * <pre>
	 * <code>
	 * ( '/'* '@' {@code featureName} ('.' Index)? )+
	 * </code>
	 * </pre>
	 *
	 * e.g. we might have a path like: {@code "@compilationUnit.0/@classDecl.0/@members.0"} or
	 * simply {@code "@classDecl.0/@members.0"}
	 *
	 * Returning {@code null} indicates that the path cannot be resolved in the corresponding
	 * tree.
	 *
	 * @param root the root of the tree/subtree in which to perform the path navigation
	 * @param relativeFragmentPath a path expression
	 *
	 * @return the navigated-to EObject or {@code null} if no object is found
	 *
	 * @throws IllegalArgumentException if the syntax of the path is wrong
	 */
	public static EObject getEObject(EObject root, String relativeFragmentPath) {
		EObject rootObj = Objects.requireNonNull(root, "A non null root ecore object must be provided");
		String path = Objects.requireNonNull(relativeFragmentPath, "A non-null path expression must be provided");

		// filter out "//" paths
		path = filterEmptyPathSegments(path);

		// This check must come before assertSegmentSyntax. An empty path splits into one empty
		// segment, which would fail the '@' check. A path of only delimiters, such as "//",
		// therefore resolves to root.
		if (path.isEmpty()) return root;

		// After filtering there are no empty segments, so each remaining segment must begin with
		// '@'. A segment like "0" or a bare name is rejected here instead of being passed to
		// EcoreUtil.getEObject.
		assertSegmentSyntax(path);

		try {
			return EcoreUtil.getEObject(rootObj, path);
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot resolve path query", e);
		}
	}

	/**
	 * Checks that all segments of the given {@code path} starts with "@" to ensure that the path
	 * uses a valid syntax for
	 * {@link org.eclipse.emf.ecore.util.EcoreUtil#getEObject(EObject, String)}.
	 *
	 * @param path the given path
	 */
	private static void assertSegmentSyntax(String path) {
		Arrays.asList(path.split(SEG_DELIMITER)).forEach(seg -> {
			if (!seg.startsWith(FEATURE_PREFIX))
				throw new IllegalArgumentException("Path contains segments not starting with '@': " + path);
		});
	}

	/**
	 * Filters out empty segments of a fragment path. In case of filtering all segments,
	 * the empty string is returned.
	 *
	 * Example: {@code filterEmptyPathSegments("/@foo//@bar")} returns {@code "@foo/@bar"}
	 *
	 * @param path a path string
	 * @return the filtered path
	 */
	private static String filterEmptyPathSegments(String path) {
		SegmentSequence seq = SegmentSequence.create(SEG_DELIMITER, path);
		// first collect all non-empty segments, then form a new path string
		return seq.segmentsList().stream().filter(seg -> !seg.isEmpty()).collect(Collectors.joining(SEG_DELIMITER));
	}

	/**
	 * Obtains the fragment path of the given {@link EObject} object. Returns the empty
	 * string (or the index of the root when the resource has several roots) if the object
	 * is actually a root (i.e.: belonging to the list of "contents" of the containing resource),
	 * and {@code null} if the object is not contained in a resource.
	 *
	 * @param object the subject EObject
	 *
	 * @return the fragment path of {@code object}
	 */
	public static String getFragmentPath(EObject object) {
		SegmentSequence.Builder builder = SegmentSequence.newBuilder(SEG_DELIMITER);

		InternalEObject internalEObject = (InternalEObject) object;
		// A root object already has a direct resource, so the loop is skipped and only the root
		// segment is produced. A null object fails here with a NullPointerException.
		boolean isContained = internalEObject.eDirectResource() != null;
		// Computes the path to the root of this object by traversing the containment hierarchy backwards.
		for (InternalEObject container = internalEObject.eInternalContainer(); container != null
				&& !isContained; container = internalEObject.eInternalContainer()) {
			builder.append(
					getFragmentPathSegment(container, internalEObject.eContainingFeature(), internalEObject));
			internalEObject = container;
			if (container.eDirectResource() != null) {
				isContained = true;
			}
		}

		if (!isContained) return null;

		// For a single-root resource this adds "", which is then filtered out. With several roots
		// it adds the root's index. For example, members[2] of classDecl[0] under root 1 of two
		// roots gives "1/@classDecl.0/@members.2", but only "@classDecl.0/@members.2" when there
		// is a single root.
		builder.append(getFragmentPathRootSegment(internalEObject));

		builder.append("");
		// Revert the segments
		builder.reverse();

		// obtain the path string and filter out empty segments
		SegmentSequence segmentSeq = builder.toSegmentSequence();
		// Empty segments, including the root segment of a single-root resource, are dropped so the
		// result has no leading or doubled delimiters.
		List<String> filledSegments = segmentSeq.segmentsList().stream().filter(s -> !s.isEmpty())
				.collect(Collectors.toList());
		return String.join(SEG_DELIMITER, filledSegments);
	}

	/**
	 * Returns the corresponding {@link EClass} instance to the given Java class
	 * using the provided EPackages, or {@code null} if the corresponding
	 * EClass is not found.
	 *
	 * @param <T> a type parameter extending a {@link GASTMObject}
	 * @param clz the class whose EClass instance must be found
	 * @param packages the EPackages to search ({@code null} elements are skipped)
	 *
	 * @return the corresponding EClass object or {@code null} in case it cannot be found
	 */
	public static final <T extends GASTMObject> EClass getEClassFor(Class<T> clz, EPackage ...packages){
		// look through every ePackage
		return Arrays.asList(packages).stream().filter(Objects::nonNull)
				.map(ePackage -> {
					// Packages are searched in argument order, and the first package with a
					// matching instance class wins.
					return ePackage.getEClassifiers().stream().filter(classifier -> classifier instanceof EClass)
							.map(EClass.class::cast).filter(eclass -> eclass.getInstanceClass().equals(clz)).findFirst().orElse(null);
				}).filter(Objects::nonNull).findFirst().orElse(null);
	}

	/**
	 * Given a superclass of the GASTM hierarchy, returns all subtypes of the
	 * given class found inside the given EPackages.
	 *
	 * Note that the superclass itself is not part of the results.
	 *
	 * Returns {@code null} if the superclass is {@code null} or some argument is incorrect.
	 *
	 * @param baseClazz the class of which we seek subtypes
	 * @param packages the array of EPackage to be searched
	 *
	 * @return the collection of subtypes
	 */
	public static final Collection<Class<? extends GASTMObject>> getAllSubTypesOf(Class<? extends GASTMObject> baseClazz, EPackage ...packages){
		// This is null only when the varargs array itself is passed as null.
		if (packages == null) return null;

		Collection<Class<? extends GASTMObject>> results = new ArrayList<>();
		EClass eClz = getEClassFor(baseClazz, packages);
		if (eClz == null) {
			return null;
		}

		Arrays.asList(packages).stream().filter(Objects::nonNull)
				.forEach(ePackage -> {
					List<Class<? extends GASTMObject>> clist = ePackage.getEClassifiers().stream()
							.filter(ecl -> ecl instanceof EClass)
							.map(EClass.class::cast)
							.filter(eclass -> eclass.getEAllSuperTypes().contains(eClz))
							.map(eClass -> (Class<? extends GASTMObject>)eClass.getInstanceClass())
							.collect(Collectors.toList());
					results.addAll(clist);
				});

		return results;
	}

	/**
	 * Obtains the path in a forward direction between the two given objects. Path is built starting
	 * from source to reach target.
	 *
	 * If no path is found between the two, returns {@code null}.
	 *
	 * @param root source EObject
	 * @param endpoint target EObject
	 *
	 * @return a non null path from root to endpoint, null if path cannot be found
	 */
	public static String getFragmentPathForward(EObject root, EObject endpoint) {
		Objects.requireNonNull(root, "Non null root EObject needed");

		// A null endpoint never equals any node, so the search exhausts the reachable graph and
		// returns null.
		if (root.equals(endpoint)) return "";

		// Breadth first search
		// initial node for the BFS algorithm
		EObjectWithPath current = EObjectWithPath.of(root, "", "");

		ArrayList<EObject> visited = new ArrayList<>();
		ArrayList<EObjectWithPath> visitationQueue = new ArrayList<>();

		// build the queue of nodes to visit
		visitationQueue.add(current);

		boolean found = false;

		while (!visitationQueue.isEmpty() && !found) {
			// extract the first element from the queue
			current = visitationQueue.remove(0);

			found = current.eObject.equals(endpoint);
			if (found) break;

			final EObjectWithPath cur = current; // to be used in lambda

			if (cur.eObject != null) {
				// obtain the list of all EObject structural features of each element of the
				// queue
				List<EStructuralFeature> ftList = cur.eObject.eClass().getEAllStructuralFeatures();

				// streamEObjectFeatures returns null for features holding no EObject, and flatMap
				// treats a null stream as empty. All features are walked, so the path may run
				// through non-containment references as well as containment ones.
				List<EObjectWithPath> filtered = ftList.stream().flatMap(ft -> streamEObjectFeatures(cur, ft))
						.filter(Objects::nonNull).filter(eobjWP -> !visited.contains(eobjWP.eObject))
						.collect(Collectors.toList());

				// now I want to add the filtered contents to the visitation queue
				visitationQueue.addAll(filtered);
				// Children are marked visited when they are queued, not when they are dequeued, so
				// each object enters the queue at most once. Because this is breadth-first, the
				// first match has the fewest feature steps from root.
				visited.addAll(filtered.stream().map(eobjWP -> eobjWP.eObject).collect(Collectors.toList()));
			}
		}

		// The full path is the parent path joined with the last feature segment, for example
		// "@classDecl.0/@members.2".
		return found ? current.getFullPath() : null;
	}

	/**
	 * Finds the first serializable EDataType whose instance class matches the specified Java type.
	 * <p>
	 * If no matching type can be found, it returns {@code null}.
	 * <p>
	 * The algorithm first tries to locate the type in the model's resource's {@link ResourceSet EPackage Registry}.
	 * If a matching EDataType cannot be found there, the search continues inside
	 * the {@link EPackage.Registry INSTANCE package registry}.
	 * <p>
	 * In case {@link EPackage.Registry INSTANCE} contains the searched type but the {@link ResourceSet EPackage Registry}
	 * does not, it is assumed that the model has typed EDataType features using types not explicitly resolved against
	 * the model's load path and so the algorithm returns the matching instance in {@link EPackage.Registry INSTANCE}.
	 *
	 * @param eobject the target EObject model
	 * @param clz the requested instance class of the EDataType value type
	 *
	 * @return the corresponding EDataType, {@code null} if not found
	 */
	public static EDataType findEDataTypeForJavaType(EObject eobject, Class<?> clz) {
		Objects.requireNonNull(clz, "a non null class object must be specified");

		EDataType edt = null;
		EPackage.Registry registry = null;

		if (eobject != null && eobject.eResource() != null && eobject.eResource().getResourceSet() != null) {
			registry = eobject.eResource().getResourceSet().getPackageRegistry();
			edt = findEDataTypeInRegistry(registry, clz);
		}

		// This falls back to the global registry when the object has no resource set or its
		// registry has no match.
		if (edt == null) {
			registry = EPackage.Registry.INSTANCE;
			edt = findEDataTypeInRegistry(registry, clz);
		}
		return edt;
	}

	private static EDataType findEDataTypeInRegistry(EPackage.Registry reg, Class<?> clz) {
		if (reg == null) return null;

		EDataType edt = null;
		// Registry values that are not yet resolved EPackage instances, such as descriptors, are
		// skipped. A match must also be serializable.
		edt = (EDataType) reg.values().stream().filter(p -> p instanceof EPackage).map(EPackage.class::cast).flatMap(
				pkg -> pkg.getEClassifiers().stream().filter(classifier -> classifier instanceof EDataType
						&& classifier.getInstanceClass().equals(clz) && ((EDataType) classifier).isSerializable()))
				.findFirst().orElse(null);
		return edt;
	}

	/**
	 * Computes a stream of child components of the specified {@link EStructuralFeature} of
	 * the given {@link EObjectWithPath} element, using the specified parameter
	 * as a starting point whose corresponding URI fragment path is correctly computed.
	 *
	 * @param eobjWP start point for streaming
	 * @param feature the relevant feature to use for detecting the child nodes to be streamed
	 *
	 * @return the streamed child nodes extracted from the selected {@code feature} of
	 * {@code eobjWP}, {@code null} if no child node is found
	 */
	private static Stream<EObjectWithPath> streamEObjectFeatures(EObjectWithPath eobjWP, EStructuralFeature feature) {
		Object ftContent = eobjWP.eObject.eGet(feature);

		if (ftContent instanceof EList) {
			AtomicInteger count = new AtomicInteger(0);
			// The counter advances only for elements that passed the EObject filter, so the index
			// is the position among EObject elements in stream order. For a list [a, b] under
			// "members" this gives "@members.0" and "@members.1".
			return ((EList<?>) ftContent).stream().filter(EObject.class::isInstance).map(obj -> EObjectWithPath.of(
					EObject.class.cast(obj), concatPath(eobjWP.parentPath, eobjWP.featureNameInParent),
					FEATURE_PREFIX + feature.getName() + MULTI_INST_SEPARATOR + count.getAndIncrement()));
		} else if (ftContent instanceof EObject) {
			return Arrays.asList(EObjectWithPath.of(
					(EObject) ftContent, concatPath(eobjWP.parentPath, eobjWP.featureNameInParent),
					FEATURE_PREFIX + feature.getName())).stream();
		}
		return null;
	}

	/**
	 * Concatenates the two specified Strings using the path separator {@link #SEG_DELIMITER}.
	 * The specified {@code seg} String is returned if the {@code parent} string is empty.
	 *
	 * @param parent parent path segment
	 * @param seg the path segment appended to {@code parent}
	 *
	 * @return the concatenated path segment or just seg if parent is empty
	 */
	private static String concatPath(String parent, String seg) {
		return parent.isEmpty() ? seg : parent + SEG_DELIMITER + seg;
	}

	/**
	 * A tuple class that stores an {@link EObject} with the path taken so far
	 * to reach it from the root of the ecore tree that is being searched.
	 *
	 *
	 */
	private static class EObjectWithPath {

		final String parentPath;
		final String featureNameInParent;
		final EObject eObject;

		private EObjectWithPath(EObject obj, String parentPath, String featureNameInParent) {
			this.eObject = obj;
			this.parentPath = parentPath;
			this.featureNameInParent = featureNameInParent;
		}

		String getFullPath() {
			return concatPath(parentPath, featureNameInParent);
		}

		static EObjectWithPath of(EObject eObject, String parentPath, String featureNameInParent) {
			return new EObjectWithPath(eObject, parentPath, featureNameInParent);
		}
	}

	/**
	 * Default private constructor to disallow global instantiation of this
	 * static class
	 */
	private GastmEcoreUtil() {
	}

	/**
	 * Creates a new {@link ResourceSet}.
	 */
	private static ResourceSet createResourceSet() {
		return new ResourceSetImpl();
	}

	/**
	 * Creates a fragment path segment from the given container, feature and contained item.
	 */
	private static String getFragmentPathSegment(InternalEObject container, EStructuralFeature feature,
			InternalEObject contained) {
		StringBuilder result = new StringBuilder();
		result.append(FEATURE_PREFIX);
		result.append(feature.getName());

		if (feature.isMany()) {
			// Gives the position of contained within the container's list for this feature, for
			// example "@members.2" for the third element.
			int index = ((List<?>) container.eGet(feature)).indexOf(contained);
			// Note: we use . as separator for the multi-feature instances
			result.append(MULTI_INST_SEPARATOR);
			result.append(index);
		}
		return result.toString();
	}

	/**
	 * Creates a root segment for the given object. In particular handles the
	 * Resource capacity to contain multiple tree roots
	 *
	 */
	private static String getFragmentPathRootSegment(EObject eObject) {
		List<EObject> contents = eObject.eResource().getContents();

		// With a single root, the root segment is empty and the path starts directly with the
		// first feature segment.
		if (contents.size() > 1) {
			return Integer.toString(contents.indexOf(eObject));
		}
		return "";
	}

}
