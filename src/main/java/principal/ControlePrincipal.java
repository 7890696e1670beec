package principal;

import classes.Produto;
import classes.Registro;

import ferramentas.Arquivo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

import org.w3c.dom.Document;

/**
 * Janela principal e estado compartilhado. Cada passo estende esta classe e cria o seguinte com
 * new PassoN(...), por isso o estado é estático e o construtor não monta nada. O main monta a
 * janela e mostra a tela inicial.
 */
public class ControlePrincipal {

	// Produtos escolhidos em todos os passos; cada passo acrescenta um número fixo de posições
	static List<Produto> produtosSelecionados = new ArrayList<>();
	List<Produto> produtosPassoAtual;
	static int quantConjuntos;
	static boolean soAutomacao, abriuConfiguracaoAnterior, isTauraSelected;
	static int quantItensPasso1, quantItensPasso2, quantItensPasso3, quantItensPasso4,
			   quantItensPasso5, quantItensPasso6, quantItensPasso7, quantItensPasso8;
	static HashMap<String, Float> hashCamposConforto, hashCamposConsumiveis;

	// Janela
	static JFrame frame;
	static int largura, altura;
	static JPanel painelConteudoMestre, painelConteudo;
	JLabel carregando = new JLabel();
	JProgressBar progressBar;
	JDialog dialogCarregando;
	static JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao,
				   bt_unvacuo, bt_conforto, bt_fim;

	// Dados
	static Document arquivoListaProdutos;
	static Registro registro;
	static int porcentLucro;
	static String moeda, idioma;
	static NumberFormat nfNormal = new DecimalFormat("#,##0.##", new DecimalFormatSymbols(new Locale("pt", "BR")));

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new ControlePrincipal().iniciar();
			}
		});
	}

	void iniciar() {
		registro = new Arquivo().buscarRegistro();
		if (registro == null) { // primeira execução: grava o registro padrão, ainda não registrado
			Registro novo = new Registro();
			novo.setTipoUsuario(2);
			novo.setLucro(20);
			novo.setIdioma("Português");
			novo.setMoeda("R$");
			novo.setCotacaoDolar(4.95);
			new Arquivo().gravarRegistro(novo);
		}
		arquivoListaProdutos = new Arquivo().abrirListaProdutos();
		if (arquivoListaProdutos == null) {
			System.exit(1);
		}

		Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
		largura = tela.width;
		altura = tela.height;

		frame = new JFrame("Configurador de Ordenha");
		frame.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));

		// Barra de navegação: só indica o passo atual
		bt_home = new JButton("Início");
		bt_produto = new JButton("Produto");
		bt_unfinal = new JButton("Unidade Final");
		bt_aquecedor = new JButton("Aquecedor");
		bt_cuba = new JButton("Cuba");
		bt_medicao = new JButton("Medição");
		bt_conjuntos = new JButton("Conjuntos");
		bt_unvacuo = new JButton("Unidade de Vácuo");
		bt_conforto = new JButton("Conforto Animal");
		bt_fim = new JButton("Fim");
		JPanel painelNavegacao = new JPanel(new MigLayout("fillx"));
		for (JButton bt : new JButton[] { bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_medicao,
				bt_conjuntos, bt_unvacuo, bt_conforto, bt_fim }) {
			bt.setFont(new Font("", Font.BOLD, 13));
			bt.setFocusable(false);
			painelNavegacao.add(bt, "growx");
		}

		painelConteudoMestre = new JPanel(new MigLayout());
		painelConteudo = new JPanel(new MigLayout());

		frame.add(painelNavegacao, BorderLayout.NORTH);
		frame.add(new JScrollPane(painelConteudoMestre), BorderLayout.CENTER);
		frame.setSize(largura, altura);
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
		frame.setVisible(true);
	}

	/**
	 * Mostra a tela inicial: zera a configuração em andamento, relê o registro (a edição do
	 * registro grava o seu próprio) e deixa na barra só o início ativo.
	 */
	public void voltarATelaInicial(JButton bt_home, JButton bt_produto, JButton bt_unfinal, JButton bt_aquecedor, JButton bt_cuba,
								   JButton bt_conjuntos, JButton bt_medicao, JButton bt_unvacuo, JButton bt_conforto, JButton bt_fim) {
		produtosSelecionados = new ArrayList<>();
		quantConjuntos = 0;
		soAutomacao = false;
		abriuConfiguracaoAnterior = false;
		isTauraSelected = false;
		hashCamposConforto = null;
		hashCamposConsumiveis = null;

		Registro registroGravado = new Arquivo().buscarRegistro();
		if (registroGravado != null) registro = registroGravado;
		porcentLucro = registro.getLucro();
		moeda = registro.getMoeda();
		idioma = registro.getIdioma();

		bt_home.setEnabled(true);
		bt_home.setBackground(null);
		for (JButton bt : new JButton[] { bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim }) {
			bt.setEnabled(false);
			bt.setBackground(new Color(0, 0, 0, 100));
		}

		painelConteudoMestre.removeAll();
		painelConteudoMestre.updateUI();
		painelConteudo.removeAll();
		painelConteudo.updateUI();

		JLabel lbtitulo = new JLabel("CONFIGURAÇÃO DE SISTEMAS DE ORDENHA", JLabel.CENTER);
		lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
		lbtitulo.setOpaque(true);
		lbtitulo.setForeground(Color.white);
		lbtitulo.setBackground(new Color(72, 175, 201));
		lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

		JButton btNovaConfiguracao = new JButton("  Nova Configuração  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
		btNovaConfiguracao.addActionListener(e -> iniciarConfiguracao(false));
		JButton btSoAutomacao = new JButton("  Somente Automação  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
		btSoAutomacao.addActionListener(e -> iniciarConfiguracao(true));
		JButton btAbrirConfiguracao = new JButton("  Abrir Configuração  ", new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
		btAbrirConfiguracao.addActionListener(e -> {
			JFileChooser seletor = new JFileChooser(new File(System.getProperty("user.dir")));
			seletor.setFileFilter(new FileNameExtensionFilter("Configurações (*.configmax)", "configmax"));
			if (seletor.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) abrirConfiguracaoAnterior(seletor.getSelectedFile());
		});
		JButton btEditarRegistro = new JButton("  Editar Registro  ", new ImageIcon(getClass().getResource("/imagens/iconeCadastrar.png")));
		btEditarRegistro.addActionListener(e -> new EditaRegistro().editarRegistro());

		painelConteudo.add(lbtitulo, "align center,gapbottom 30,wrap");
		for (JButton bt : new JButton[] { btNovaConfiguracao, btSoAutomacao, btAbrirConfiguracao, btEditarRegistro }) {
			bt.setFont(new Font("", Font.BOLD, 18));
			painelConteudo.add(bt, "align center,width 360!,gapbottom 15,wrap");
		}
		painelConteudoMestre.add(painelConteudo, "align center,wrap");
		painelConteudo.updateUI();
		painelConteudoMestre.updateUI();
	}

	private void iniciarConfiguracao(boolean automacao) {
		definirQuantItens(automacao);
		new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso1Produto();
	}

	// Define quantas posições cada passo acrescenta (o Passo 1 define as suas fora da automação)
	private void definirQuantItens(boolean automacao) {
		soAutomacao = automacao;
		if (automacao) {
			quantItensPasso1 = 0;
			quantItensPasso2 = 8;
			quantItensPasso3 = 0;
			quantItensPasso4 = 0;
			quantItensPasso5 = 6;
			quantItensPasso6 = 7;
			quantItensPasso7 = 0;
			quantItensPasso8 = 0;
		} else {
			quantItensPasso3 = 1;
			quantItensPasso6 = 12;
			quantItensPasso7 = 11;
			quantItensPasso8 = 7;
		}
	}

	/**
	 * Abre uma configuração gravada: o arquivo guarda só códigos e quantidades (a primeira é a
	 * quantidade de conjuntos), então cada posição volta a ser o produto do próprio passo (ou do
	 * passo que a trocou), com os preços atuais, antes de abrir o Passo 1.
	 */
	void abrirConfiguracaoAnterior(File arquivo) {
		List<Produto> produtosGravados = new Arquivo().lerConfiguracaoAnterior(arquivo);
		if (produtosGravados == null || produtosGravados.isEmpty()) return;

		Passo1Produto passo1 = new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
		// O número de posições diz o modo: 21 só automação (8 + 6 + 7), 61 TAURA, 59 as outras unidades
		soAutomacao = produtosGravados.size() == 21;
		isTauraSelected = produtosGravados.size() == 61;
		definirQuantItens(soAutomacao);
		if (!soAutomacao) {
			quantItensPasso1 = isTauraSelected ? 1 : 2;
			quantItensPasso2 = isTauraSelected ? 22 : 18;
			quantItensPasso4 = isTauraSelected ? 1 : 2;
			quantItensPasso5 = 6;
			// a primeira linha guarda a quantidade de conjuntos, com que os passos formam as suas listas
			quantConjuntos = (int) produtosGravados.get(0).getQuantSolicitada();
		}
		abriuConfiguracaoAnterior = true;

		List<Supplier<List<Produto>>> passos = new ArrayList<>();
		passos.add(passo1::lerProdutosPassoAtual);
		passos.add(new Passo2UnidadeFinal(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim)::lerProdutosPassoAtual);
		passos.add(new Passo3Aquecedor(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim)::lerProdutosPassoAtual);
		passos.add(new Passo4Cuba(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim)::lerProdutosPassoAtual);
		passos.add(new Passo5Medicao(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim)::lerProdutosPassoAtual);
		passos.add(new Passo6Conjunto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim)::lerProdutosPassoAtual);
		passos.add(new Passo7UnidadeVacuo(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim)::lerProdutosPassoAtual);
		passos.add(new Passo8ConfortoAnimal(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim)::lerProdutosPassoAtual);
		int[] quantItens = { quantItensPasso1, quantItensPasso2, quantItensPasso3, quantItensPasso4,
							 quantItensPasso5, quantItensPasso6, quantItensPasso7, quantItensPasso8 };
		int total = 0;
		for (int quant : quantItens) total += quant;
		if (produtosGravados.size() != total) {
			JOptionPane.showMessageDialog(null, "Erro ao importar configuração anterior; o arquivo não é uma configuração válida!", "ERRO!", 0);
			voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
			return;
		}

		// Cada passo forma a sua lista já com as posições dos passos anteriores preenchidas
		List<List<Produto>> listas = new ArrayList<>();
		List<Integer> posicoesDeOutroPasso = new ArrayList<>();
		int pos = 0;
		for (int passo = 0; passo < passos.size(); passo++) {
			if (quantItens[passo] == 0) continue;
			List<Produto> produtosDoPasso = passos.get(passo).get();
			listas.add(produtosDoPasso);
			for (int i = 0; i < quantItens[passo]; i++, pos++) {
				Produto gravado = produtosGravados.get(pos), produto = produtoDasListas(gravado, List.of(produtosDoPasso));
				if (gravado != null && produto == gravado) {
					// Um passo seguinte (o 2 na unidade, o 4 no 2) pôs aqui um produto da sua lista
					posicoesDeOutroPasso.add(pos);
					// até lá fica a unidade do Passo 1, sobre cuja composição o Passo 2 forma a lista
					if (passo == 0 && i == 0) produto = produtosDoPasso.get(isTauraSelected ? 0 : 1);
				}
				produtosSelecionados.add(produto);
			}
		}
		for (int p : posicoesDeOutroPasso) produtosSelecionados.set(p, produtoDasListas(produtosGravados.get(p), listas));
		new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosSelecionados, porcentLucro, registro.getUf(), registro.getMoeda(), registro.getCotacaoDolar());

		passo1.configurarPasso1Produto();
	}

	// O produto com o código gravado na primeira lista que o tenha (senão o próprio gravado), com a quantidade gravada
	private static Produto produtoDasListas(Produto gravado, List<List<Produto>> listas) {
		if (gravado == null) return null;
		Produto produto = gravado;
		busca:
		for (List<Produto> lista : listas) {
			for (Produto p : lista) {
				if (p != null && p.getCodigo().equals(gravado.getCodigo())) {
					produto = p;
					break busca;
				}
			}
		}
		produto.setQuantSolicitada(gravado.getQuantSolicitada());
		return produto;
	}

	public ImageIcon redimensionarImagem(String imagem, int largura, int altura) {
		Image imagemOriginal = new ImageIcon(getClass().getResource(imagem)).getImage();
		return new ImageIcon(imagemOriginal.getScaledInstance(largura, altura, Image.SCALE_SMOOTH));
	}

	// As telas que acessam o servidor (EditaRegistro) testam a conexão com ele
	public boolean testarConexaoInternet() {
		return false;
	}
}
